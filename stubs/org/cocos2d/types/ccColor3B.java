// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: an RGB colour.
package org.cocos2d.types;

/**
 * Mutable int channels; preset ccRED.
 */
public class ccColor3B {
	public static final ccColor3B ccRED = new ccColor3B(255, 0, 0);

	public int r, g, b;

	public ccColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
