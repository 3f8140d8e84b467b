// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a scene that brings
// in the next one; that scene shows when the duration has passed. Nothing fades, as nothing is
// drawn.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/**
 * Hands inScene_ to the director's transitionFinished once duration_ seconds pass after onEnter.
 */
public class CCFadeTransition extends CCScene {
	private final CCScene inScene_;
	private final float duration_;

	private CCFadeTransition(float duration, CCScene scene) {
		duration_ = duration;
		inScene_ = scene;
		addChild(scene);
	}

	public static CCFadeTransition transition(float duration, CCScene scene) {
		return new CCFadeTransition(duration, scene);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		schedule("finish", duration_);
	}

	public void finish(float dt) {
		unschedule("finish");
		CCDirector.sharedDirector().transitionFinished(inScene_);
	}
}
