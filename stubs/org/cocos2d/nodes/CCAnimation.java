// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: the frames of
// an animation, each an image file of the app's assets shown for delay seconds.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCAnimation {
	private final float delay_;
	private final List<String> frames_ = new ArrayList<>();

	private CCAnimation(float delay) {
		delay_ = delay;
	}

	public static CCAnimation animation(String name, float delay) {
		// This stub drops the name, unlike cocos2d-android, where the animation keeps it.
		return new CCAnimation(delay);
	}

	/** The image must exist, as the engine loads it here. */
	public void addFrame(String filename) {
		CCSprite.imageSize(filename);
		frames_.add(filename);
	}

	public float delay() {
		return delay_;
	}

	public List<String> frames() {
		return frames_;
	}
}
