// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a menu button
// with a normal and a selected image that calls selector(Object sender) on its target.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.utils.Selector;

/**
 * This stub makes the item a sprite, unlike cocos2d-android, where a menu item image is a
 * CCMenuItem and not a sprite.
 */
public class CCMenuItemImage extends CCSprite {
	private final String normalImage_, selectedImage_;
	private final Object target_;
	private final String selector_;

	private CCMenuItemImage(String normalImage, String selectedImage, Object target, String selector) {
		super(selectedImage);
		setDisplayFrame(normalImage);
		normalImage_ = normalImage;
		selectedImage_ = selectedImage;
		target_ = target;
		selector_ = selector;
	}

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		return new CCMenuItemImage(normalImage, selectedImage, target, selector);
	}

	public void selected() {
		setDisplayFrame(selectedImage_);
	}

	public void unselected() {
		setDisplayFrame(normalImage_);
	}

	public void activate() {
		Selector.invoke(target_, selector_, this);
	}
}
