// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: an action that lasts
// a number of seconds and updates its node with the part of that time gone, from 0 to 1.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCAction {
	private final float duration_;
	private float elapsed_;

	protected CCIntervalAction(float duration) {
		duration_ = duration;
	}

	public float getDuration() {
		return duration_;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		elapsed_ = 0;
	}

	@Override
	public void step(float dt) {
		elapsed_ += dt;
		update(duration_ <= 0 ? 1 : Math.min(1, elapsed_ / duration_));
	}

	@Override
	public boolean isDone() {
		return elapsed_ >= duration_;
	}

	public abstract void update(float t);
}
