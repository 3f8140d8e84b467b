// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves. A sprite opens
// its image from the app's assets and takes its content size from the image's bounds; it draws
// nothing.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

import java.io.IOException;
import java.io.InputStream;

public class CCSprite extends CCNode {
	private int opacity_ = 255;
	private ccColor3B color_;
	private String displayFrame_;

	protected CCSprite() {
		anchorPoint_ = CGPoint.make(0.5f, 0.5f);
	}

	public CCSprite(String filepath) {
		this();
		setDisplayFrame(filepath);
	}

	public static CCSprite sprite(String filepath) {
		return new CCSprite(filepath);
	}

	/** Shows the image in the file; CCAnimate calls it for each frame. */
	public void setDisplayFrame(String filepath) {
		// This stub takes a file name, unlike cocos2d-android, whose setDisplayFrame takes a
		// CCSpriteFrame.
		setContentSize(imageSize(filepath));
		displayFrame_ = filepath;
	}

	public String getDisplayFrame() {
		return displayFrame_;
	}

	public int getOpacity() {
		return opacity_;
	}

	public void setOpacity(int opacity) {
		opacity_ = opacity;
	}

	public void setColor(ccColor3B color) {
		color_ = color;
	}

	/** Opens a file of the app's assets; a missing file fails as on the engine. */
	static InputStream openAsset(String filepath) {
		try {
			return CCDirector.sharedDirector().getActivity().getAssets().open(filepath);
		} catch (IOException e) {
			throw new RuntimeException("can not open asset " + filepath, e);
		}
	}

	static CGSize imageSize(String filepath) {
		try (InputStream in = openAsset(filepath)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			return CGSize.make(options.outWidth, options.outHeight);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
