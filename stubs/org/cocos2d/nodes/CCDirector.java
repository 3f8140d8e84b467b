// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves. The director
// runs one scene at a time and ticks it once a frame (1/60 s) on Android's main looper; it hands
// the view's touches to the running scene's layers and draws nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

import java.util.ArrayList;
import java.util.List;

public class CCDirector {
	public static final int kCCDeviceOrientationPortrait = 1;

	private static final float FRAME = 1 / 60f;
	private static CCDirector sharedDirector_;

	private final Handler handler_ = new Handler(Looper.getMainLooper());
	private final Runnable frame_ = this::mainLoop;
	private View view_;
	private CCScene runningScene_;
	private CCLayer touchOwner_;
	private int deviceOrientation_ = kCCDeviceOrientationPortrait;
	private boolean ticking_;
	private long clockStart_, frames_;

	public static CCDirector sharedDirector() {
		if (sharedDirector_ == null)
			sharedDirector_ = new CCDirector();
		return sharedDirector_;
	}

	public void attachInView(View view) {
		view_ = view;
	}

	public Activity getActivity() {
		return (Activity) view_.getContext();
	}

	/** The screen's size in pixels. */
	public CGSize winSize() {
		DisplayMetrics metrics = view_.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	/** Touches count y from the top, the engine from the bottom. */
	public CGPoint convertToGL(CGPoint touch) {
		return CGPoint.ccp(touch.x, winSize().height - touch.y);
	}

	public int getDeviceOrientation() {
		return deviceOrientation_;
	}

	public void setDeviceOrientation(int orientation) {
		deviceOrientation_ = orientation;
	}

	public CCScene getRunningScene() {
		return runningScene_;
	}

	/** Starts the clock on the first scene; a scene that ran before leaves. */
	public void runWithScene(CCScene scene) {
		end();
		showScene(scene);
		resume();
	}

	/** The old scene leaves at once; a transition shows the new one when its time has passed. */
	public void replaceScene(CCScene scene) {
		if (runningScene_ != null)
			runningScene_.onExit();
		showScene(scene);
	}

	private void showScene(CCScene scene) {
		runningScene_ = scene;
		scene.onEnter();
		if (!(scene instanceof CCFadeTransition))
			transitionFinished(scene);
	}

	/** Called by a transition when its scene has come. */
	public void transitionFinished(CCScene scene) {
		runningScene_ = scene;
		ccMacros.CCLOG("CCDirector", "scene " + (scene.getChildren().isEmpty() ? scene
				: scene.getChildren().get(0)).getClass().getSimpleName());
		scene.onEnterTransitionDidFinish();
	}

	public void pause() {
		ticking_ = false;
		handler_.removeCallbacks(frame_);
	}

	public void resume() {
		if (ticking_)
			return;
		ticking_ = true;
		clockStart_ = SystemClock.uptimeMillis();
		frames_ = 0;
		handler_.postAtTime(frame_, clockStart_);
	}

	public void end() {
		pause();
		if (runningScene_ != null)
			runningScene_.onExit();
		runningScene_ = null;
		touchOwner_ = null;
	}

	private void mainLoop() {
		if (runningScene_ != null)
			((CCNode) runningScene_).visit(FRAME);
		if (ticking_)
			handler_.postAtTime(frame_, clockStart_ + ++frames_ * 1000 / 60);
	}

	/**
	 * A touch that goes down on a menu item is that menu's alone; other touches go to every
	 * touch-enabled layer. No touch is handed on while a transition runs.
	 */
	public void onTouchEvent(MotionEvent event) {
		if (runningScene_ == null || runningScene_ instanceof CCFadeTransition)
			return;
		int action = event.getActionMasked();
		List<CCLayer> layers = new ArrayList<>();
		collectTouchLayers(runningScene_, layers);
		if (action == MotionEvent.ACTION_DOWN) {
			touchOwner_ = null;
			for (CCLayer layer : layers)
				if (layer instanceof CCMenu && layer.ccTouchesBegan(event)) {
					touchOwner_ = layer;
					return;
				}
		}
		if (touchOwner_ != null) {
			layers.clear();
			layers.add(touchOwner_);
		} else {
			layers.removeIf(layer -> layer instanceof CCMenu);
		}
		for (CCLayer layer : layers) {
			if (action == MotionEvent.ACTION_DOWN)
				layer.ccTouchesBegan(event);
			else if (action == MotionEvent.ACTION_MOVE)
				layer.ccTouchesMoved(event);
			else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				layer.ccTouchesEnded(event);
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			touchOwner_ = null;
	}

	/** The running, touch-enabled layers, the top of the z order first. */
	private void collectTouchLayers(CCNode node, List<CCLayer> layers) {
		List<CCNode> children = node.getChildren();
		for (int i = children.size() - 1; i >= 0; i--)
			collectTouchLayers(children.get(i), layers);
		if (node instanceof CCLayer && node.isRunning_ && ((CCLayer) node).isTouchEnabled())
			layers.add((CCLayer) node);
	}
}
