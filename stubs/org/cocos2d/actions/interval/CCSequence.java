// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs actions one
// after the other; actions without duration run at once when their turn comes.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	private final CCAction[] actions_;
	private int current_;

	private CCSequence(CCAction[] actions) {
		// getDuration gives 0 in this stub, unlike cocos2d-android, where a sequence lasts as long
		// as its actions put together.
		super(0);
		actions_ = actions;
	}

	public static CCSequence actions(CCAction action1, CCAction... actions) {
		CCAction[] all = new CCAction[actions.length + 1];
		all[0] = action1;
		System.arraycopy(actions, 0, all, 1, actions.length);
		return new CCSequence(all);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current_ = 0;
		actions_[0].start(node);
	}

	@Override
	public void step(float dt) {
		actions_[current_].step(dt);
		while (actions_[current_].isDone() && current_ + 1 < actions_.length) {
			actions_[++current_].start(target);
			actions_[current_].step(0);
		}
	}

	@Override
	public boolean isDone() {
		return current_ == actions_.length - 1 && actions_[current_].isDone();
	}

	@Override
	public void update(float t) {
	}
}
