// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: an action that a
// node runs, stepped on the director's clock while the node is running.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;

	public void start(CCNode node) {
		target = node;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
