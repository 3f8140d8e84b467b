// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: calls a method of its
// target without arguments, at once.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.utils.Selector;

public class CCCallFunc extends CCAction {
	private final Object target_;
	private final String selector_;
	private boolean done_;

	private CCCallFunc(Object target, String selector) {
		target_ = target;
		selector_ = selector;
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		done_ = false;
	}

	@Override
	public void step(float dt) {
		if (done_)
			return;
		// This stub makes the call on the first step, unlike cocos2d-android, which calls it when
		// the action starts.
		done_ = true;
		Selector.invoke(target_, selector_);
	}

	@Override
	public boolean isDone() {
		return done_;
	}
}
