// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs an action with
// a bounce at its end.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseBounceOut extends CCIntervalAction {
	private final CCIntervalAction other_;

	private CCEaseBounceOut(CCIntervalAction action) {
		super(action.getDuration());
		other_ = action;
	}

	public static CCEaseBounceOut action(CCIntervalAction action) {
		return new CCEaseBounceOut(action);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		other_.start(node);
	}

	/** Rises to 1 in a fall and three shrinking bounces. */
	@Override
	public void update(float t) {
		float bounce;
		if (t < 1 / 2.75f) {
			bounce = 7.5625f * t * t;
		} else if (t < 2 / 2.75f) {
			t -= 1.5f / 2.75f;
			bounce = 7.5625f * t * t + 0.75f;
		} else if (t < 2.5f / 2.75f) {
			t -= 2.25f / 2.75f;
			bounce = 7.5625f * t * t + 0.9375f;
		} else {
			t -= 2.625f / 2.75f;
			bounce = 7.5625f * t * t + 0.984375f;
		}
		other_.update(bounce);
	}
}
