// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves. Nothing is
// drawn: a node keeps its place, scale and children, and runs its timers and actions on the
// director's clock while it is in the running scene.
package org.cocos2d.nodes;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.utils.Selector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CCNode {
	protected CGPoint position_ = new CGPoint();
	protected CGPoint anchorPoint_ = new CGPoint();
	protected CGSize contentSize_ = new CGSize();
	protected float scaleX_ = 1, scaleY_ = 1;
	protected boolean visible_ = true;
	protected boolean isRunning_;
	private int zOrder_;
	private final List<CCNode> children_ = new ArrayList<>();
	private final List<CCAction> actions_ = new ArrayList<>();
	/** Selector name to {interval, time gathered}. */
	private final Map<String, float[]> timers_ = new LinkedHashMap<>();

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		insertChild(child, z);
		if (isRunning_)
			child.onEnter();
	}

	public void reorderChild(CCNode child, int z) {
		children_.remove(child);
		insertChild(child, z);
	}

	/** Children stay sorted by z order, a new child after those of the same z. */
	private void insertChild(CCNode child, int z) {
		child.zOrder_ = z;
		int i = 0;
		while (i < children_.size() && children_.get(i).zOrder_ <= z)
			i++;
		children_.add(i, child);
	}

	/**
	 * A node with no children gives an empty list in this stub, unlike cocos2d-android, which
	 * creates the list only when the first child is added and returns null until then.
	 */
	public List<CCNode> getChildren() {
		return children_;
	}

	/** A copy, as on the engine: changing it does not move the node. */
	public CGPoint getPosition() {
		return CGPoint.make(position_.x, position_.y);
	}

	public void setPosition(CGPoint pos) {
		position_ = CGPoint.make(pos.x, pos.y);
	}

	public CGPoint getAnchorPoint() {
		return CGPoint.make(anchorPoint_.x, anchorPoint_.y);
	}

	public void setAnchorPoint(CGPoint pos) {
		anchorPoint_ = CGPoint.make(pos.x, pos.y);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize_.width, contentSize_.height);
	}

	public void setContentSize(CGSize size) {
		contentSize_ = CGSize.make(size.width, size.height);
	}

	public float getScaleX() {
		return scaleX_;
	}

	public void setScaleX(float sx) {
		scaleX_ = sx;
	}

	public float getScaleY() {
		return scaleY_;
	}

	public void setScaleY(float sy) {
		scaleY_ = sy;
	}

	public boolean getVisible() {
		return visible_;
	}

	public void setVisible(boolean visible) {
		visible_ = visible;
	}

	public CCAction runAction(CCAction action) {
		actions_.add(action);
		action.start(this);
		return action;
	}

	public void stopAllActions() {
		actions_.clear();
	}

	/** Calls the public method selector(float dt) every frame. */
	public void schedule(String selector) {
		schedule(selector, 0);
	}

	/** Calls the public method selector(float dt) every interval seconds. */
	public void schedule(String selector, float interval) {
		timers_.put(selector, new float[] { interval, 0 });
	}

	public void unschedule(String selector) {
		timers_.remove(selector);
	}

	public void onEnter() {
		isRunning_ = true;
		for (CCNode child : new ArrayList<>(children_))
			child.onEnter();
	}

	public void onEnterTransitionDidFinish() {
		for (CCNode child : new ArrayList<>(children_))
			child.onEnterTransitionDidFinish();
	}

	public void onExit() {
		isRunning_ = false;
		for (CCNode child : new ArrayList<>(children_))
			child.onExit();
	}

	/** One frame of the director's clock: timers, then actions, then the children. */
	void visit(float dt) {
		for (String selector : new ArrayList<>(timers_.keySet())) {
			float[] timer = timers_.get(selector);
			if (!isRunning_ || timer == null)
				continue;
			timer[1] += dt;
			if (timer[1] >= timer[0]) {
				float elapsed = timer[0] > 0 ? timer[0] : dt;
				timer[1] = timer[0] > 0 ? timer[1] - timer[0] : 0;
				Selector.invoke(this, selector, elapsed);
			}
		}
		for (CCAction action : new ArrayList<>(actions_)) {
			if (!isRunning_ || !actions_.contains(action))
				continue;
			action.step(dt);
			if (action.isDone())
				actions_.remove(action);
		}
		for (CCNode child : new ArrayList<>(children_))
			if (child.isRunning_)
				child.visit(dt);
	}
}
