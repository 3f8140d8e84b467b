// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: its log macro.
package org.cocos2d.config;

import android.util.Log;

public class ccMacros {
	public static void CCLOG(String tag, String message) {
		Log.d(tag, message);
	}
}
