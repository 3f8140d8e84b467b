// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: moves a node to a
// point.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	protected CGPoint startPosition, endPosition;

	protected CCMoveTo(float duration, CGPoint pos) {
		super(duration);
		endPosition = CGPoint.make(pos.x, pos.y);
	}

	public static CCMoveTo action(float duration, CGPoint pos) {
		return new CCMoveTo(duration, pos);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		startPosition = node.getPosition();
	}

	@Override
	public void update(float t) {
		target.setPosition(CGPoint.ccp(startPosition.x + (endPosition.x - startPosition.x) * t,
				startPosition.y + (endPosition.y - startPosition.y) * t));
	}
}
