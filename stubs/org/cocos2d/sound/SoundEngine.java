// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: the sound device. It
// plays no audio: it opens each raw resource that it is asked to play, keeps one music track at
// a time and logs what it plays.
package org.cocos2d.sound;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class SoundEngine {
	private static final String TAG = "SoundEngine";
	private static SoundEngine sharedEngine_;
	private String music_;

	public static SoundEngine sharedEngine() {
		if (sharedEngine_ == null)
			sharedEngine_ = new SoundEngine();
		return sharedEngine_;
	}

	/** Music: replaces the track that played before. */
	public void playSound(Context context, int resId, boolean loop) {
		music_ = open(context, resId);
		Log.i(TAG, "music " + music_ + (loop ? " looping" : " once"));
	}

	public void pauseSound() {
		// This stub only logs the pause, unlike cocos2d-android, which pauses the music that is
		// playing.
		Log.i(TAG, "music paused " + music_);
	}

	public void playEffect(Context context, int resId) {
		Log.i(TAG, "effect " + open(context, resId));
	}

	public void stopEffect(Context context, int resId) {
		Log.i(TAG, "effect stopped " + context.getResources().getResourceEntryName(resId));
	}

	public void realesAllSounds() {
		music_ = null;
		Log.i(TAG, "all sounds released");
	}

	private static String open(Context context, int resId) {
		try (InputStream sound = context.getResources().openRawResource(resId)) {
			return context.getResources().getResourceEntryName(resId);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
