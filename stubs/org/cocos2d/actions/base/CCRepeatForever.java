// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: repeats an action
// until the node stops its actions.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction other_;

	private CCRepeatForever(CCIntervalAction action) {
		other_ = action;
	}

	public static CCRepeatForever action(CCIntervalAction action) {
		return new CCRepeatForever(action);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		other_.start(node);
	}

	@Override
	public void step(float dt) {
		other_.step(dt);
		if (other_.isDone())
			other_.start(target);
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
