// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: shows the frames of
// an animation on a sprite, each for the animation's delay.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation_;

	private CCAnimate(CCAnimation animation) {
		super(animation.frames().size() * animation.delay());
		animation_ = animation;
	}

	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate(animation);
	}

	@Override
	public void update(float t) {
		int count = animation_.frames().size();
		((CCSprite) target).setDisplayFrame(animation_.frames().get(Math.min(count - 1, (int) (t * count))));
	}
}
