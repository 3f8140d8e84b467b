// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a rectangle.
package org.cocos2d.types;

/**
 * Rectangle from mutable public origin and size.
 */
public class CGRect {
	public CGPoint origin = new CGPoint();
	public CGSize size = new CGSize();

	/** True when the two rectangles overlap or touch. */
	public static boolean intersects(CGRect a, CGRect b) {
		return !(a.origin.x + a.size.width < b.origin.x || b.origin.x + b.size.width < a.origin.x
				|| a.origin.y + a.size.height < b.origin.y || b.origin.y + b.size.height < a.origin.y);
	}
}
