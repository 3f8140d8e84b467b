// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: moves a node by an
// offset from where it stands when the action starts.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo {
	private final CGPoint delta_;

	private CCMoveBy(float duration, CGPoint delta) {
		super(duration, delta);
		delta_ = CGPoint.make(delta.x, delta.y);
	}

	public static CCMoveBy action(float duration, CGPoint delta) {
		return new CCMoveBy(duration, delta);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		endPosition = CGPoint.ccp(startPosition.x + delta_.x, startPosition.y + delta_.y);
	}
}
