// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a size.
package org.cocos2d.types;

/**
 * Width-height pair via make.
 */
public class CGSize {
	public float width, height;

	public static CGSize make(float width, float height) {
		CGSize s = new CGSize();
		s.width = width;
		s.height = height;
		return s;
	}
}
