// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: scales a node to the
// given X and Y scale.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	private final float endScaleX_, endScaleY_;
	private float startScaleX_, startScaleY_;

	private CCScaleTo(float duration, float sx, float sy) {
		super(duration);
		endScaleX_ = sx;
		endScaleY_ = sy;
	}

	public static CCScaleTo action(float duration, float s) {
		return new CCScaleTo(duration, s, s);
	}

	public static CCScaleTo action(float duration, float sx, float sy) {
		return new CCScaleTo(duration, sx, sy);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		startScaleX_ = node.getScaleX();
		startScaleY_ = node.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScaleX(startScaleX_ + (endScaleX_ - startScaleX_) * t);
		target.setScaleY(startScaleY_ + (endScaleY_ - startScaleY_) * t);
	}
}
