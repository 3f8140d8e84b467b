/*
 * Starts the game: sets the static app and mContext to this activity, hands a GL view to the
 * cocos2d director and runs LogoScene. The director then pauses, resumes and ends along with the
 * activity's lifecycle. The public fields are game state that scenes read and write through app,
 * and the score methods keep best scores in private preferences.
 */
package com.gloriane.vampiresvszombies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.game.managers.SoundManager;
import com.game.scenes.LogoScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;

import ads.AdService;

/**
 * The launcher: shows the engine's view and runs LogoScene. The scenes share the game's state
 * through the static app.
 */
public class MainActivity extends Activity {
	/**
	 * Null until onCreate runs, so no scene may be built before then.
	 */
	public static MainActivity app;
	public static Context mContext;
	
	public int _eatNumber;
	public int _enemyNumber;
	public int _leftRightNumber;
	public int _location;
	public int _locationLevel;
	public int _level;
	public int _score;
	public boolean _soundplay = true;
	
	/**
	 * The setter stores the caller's point itself, so later changes to that point show here.
	 */
	private CGPoint _bufPlayerPos = new CGPoint();
	private CCGLSurfaceView _glSurfaceView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
		mContext = this;
		
		_glSurfaceView = new CCGLSurfaceView(this);
		setContentView(_glSurfaceView);
		
		CCDirector.sharedDirector().attachInView(_glSurfaceView);
		CCDirector.sharedDirector().setDeviceOrientation(CCDirector.kCCDeviceOrientationPortrait);
		CCDirector.sharedDirector().runWithScene(LogoScene.scene());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
		// Sound resources are released after the director ends.
		SoundManager.releaseSoundResourceManager();
	}
	
	public CGPoint getBufPlayerPos() {
		return _bufPlayerPos;
	}
	
	public void setBufPlayerPos(CGPoint pos) {
		_bufPlayerPos = pos;
	}
	
	/** Reads the best score stored under key (score1 to score3) into _score; 0 when none is. */
	public void loadScore(String key) {
		_score = getSharedPreferences("scores", MODE_PRIVATE).getInt(key, 0);
	}
	
	public void saveScore(String key) {
		// apply updates memory at once and writes to disk in the background, so a loadScore right
		// after it sees the new value.
		getSharedPreferences("scores", MODE_PRIVATE).edit().putInt(key, _score).apply();
	}
	
	public void callSmartWallAd() {
		// Each ad method only passes a placement name to AdService.
		AdService.request("smart wall");
	}
	
	public void callAppWall() {
		AdService.request("app wall");
	}
	
	public void callLandingPageAd() {
		AdService.request("landing page");
	}
	
	public void callVideoAd() {
		AdService.request("video");
	}
	
	public void callOverlayAd() {
		AdService.request("overlay");
	}
	
	public void showInterstitialAds() {
		AdService.request("interstitial");
	}
}
