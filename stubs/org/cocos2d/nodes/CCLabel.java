// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a text label.
// It opens its font from the app's assets and holds its text; it draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

import java.io.IOException;
import java.io.InputStream;

public class CCLabel extends CCSprite {
	public enum TextAlignment {
		LEFT, CENTER, RIGHT
	}

	private String string_;

	/**
	 * This stub ignores alignment and fontsize, unlike cocos2d-android, which renders the text
	 * with them.
	 */
	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment,
			String fontname, float fontsize) {
		try (InputStream font = openAsset(fontname)) {
			CCLabel label = new CCLabel();
			label.string_ = string;
			label.setContentSize(dimensions);
			return label;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public String getString() {
		return string_;
	}

	public void setString(String string) {
		string_ = string;
	}
}
