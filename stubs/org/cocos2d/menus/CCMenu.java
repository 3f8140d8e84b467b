// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves. A menu is a
// touch-enabled layer at the screen's centre; its items stand relative to it. An item touched
// down and up shows its selected image and then calls its selector.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
	private CCMenuItemImage selectedItem_;

	public static CCMenu menu(CCMenuItemImage... items) {
		CCMenu menu = new CCMenu();
		CGSize size = CCDirector.sharedDirector().winSize();
		menu.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		for (CCMenuItemImage item : items)
			menu.addChild(item);
		menu.setIsTouchEnabled(true);
		return menu;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		selectedItem_ = itemForTouch(event);
		if (selectedItem_ == null)
			return false;
		selectedItem_.selected();
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItemImage item = selectedItem_;
		selectedItem_ = null;
		if (item == null)
			return false;
		item.unselected();
		if (item == itemForTouch(event))
			item.activate();
		return true;
	}

	private CCMenuItemImage itemForTouch(MotionEvent event) {
		if (!getVisible())
			return null;
		CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		for (CCNode child : getChildren()) {
			if (!child.getVisible())
				continue;
			CGSize size = child.getContentSize();
			float width = size.width * Math.abs(child.getScaleX());
			float height = size.height * Math.abs(child.getScaleY());
			float left = position_.x + child.getPosition().x - child.getAnchorPoint().x * width;
			float bottom = position_.y + child.getPosition().y - child.getAnchorPoint().y * height;
			if (touch.x >= left && touch.x <= left + width && touch.y >= bottom && touch.y <= bottom + height)
				return (CCMenuItemImage) child;
		}
		return null;
	}
}
