/*
 * Test helpers that drive the real app under Robolectric: time passes by idling the main looper,
 * touches go through the GL view, and tilts go through a shadow accelerometer. The higher helpers
 * chain the lower ones, from starting the activity to reaching the menu, the game and a launch.
 * Every lookup reads the first child of the running scene.
 */
package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.game.objects.Player;
import com.game.objects.TreeObject;
import com.game.scenes.GameScene;
import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would: through its view, the accelerometer and the main looper. */
public class GameDriver {
	public static MainActivity start() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The shadow sensor manager has no accelerometer of its own, so one is added before the
		// activity starts.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the app and waits for MenuScene. */
	public static void openMenu() {
		start();
		// LogoScene gives way to the menu between 1.9 and 2.3 s, as LogoSceneTest checks.
		advance(2.3f);
	}

	public static void advance(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The layer of the running scene. */
	public static CCNode layer() {
		// Assumes each scene's layer is its first child.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** A touch at a point of the engine's space (y from the bottom). */
	public static void touch(int action, float x, float y) {
		// Android views count y down from the top, so y 100 on a 1024-high screen becomes 924.
		float viewY = CCDirector.sharedDirector().winSize().height - y;
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, viewY, 0);
		((ViewGroup) MainActivity.app.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public static void tilt(float accelX) {
		SensorManager sensors = (SensorManager) MainActivity.app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Only x matters to the steering; 9.8 on z is the usual gravity reading.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { accelX, 0, 9.8f }).build());
	}

	/** The running layer's children of a type, in their z order. */
	public static <T> List<T> children(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (CCNode child : layer().getChildren())
			if (type.isInstance(child))
				found.add(type.cast(child));
		return found;
	}

	/** The running layer's sprite that shows a file ending in name. */
	public static CCSprite sprite(String name) {
		for (CCSprite sprite : children(CCSprite.class))
			if (sprite.getDisplayFrame() != null && sprite.getDisplayFrame().endsWith(name))
				return sprite;
		// Fails the test instead of returning null.
		throw new AssertionError("no sprite " + name);
	}

	/** From the start, through the menu, to GameScene with player 1 or 2. */
	public static GameScene enterGame(int player) {
		openMenu();
		// (384, 563) is the Play button of MenuScene on a 768 by 1024 screen.
		tap(384, 563);
		advance(3.5f);
		tap(player == 1 ? 256 : 512, 256);
		advance(1);
		return (GameScene) layer();
	}

	/** The first touch, then a pull of the player down past a third of the pull, and let go. */
	public static void launch() {
		CGPoint player = children(Player.class).get(0).getPosition();
		// The first tap only brings up the pull hint; the drag that follows starts the flight.
		tap(100, 100);
		touch(MotionEvent.ACTION_DOWN, player.x, player.y);
		touch(MotionEvent.ACTION_MOVE, player.x, 200);
		touch(MotionEvent.ACTION_UP, player.x, 200);
	}

	/** Tilts the device once so that the player moves to x (a screen 768 wide). */
	public static void steerTo(float x) {
		float dx = x - children(Player.class).get(0).getPosition().x;
		// Portrait flips the reading's sign; a leftward tilt moves at 0.3 of the rightward rate.
		tilt(-dx / (dx > 0 ? 15f : 4.5f) - Math.signum(dx) * 0.01f);
	}

	public static String label(int index) {
		return children(CCLabel.class).get(index).getString();
	}

	/** How far the scene scrolls in the given time: the trees' move, leaving out those that wrap. */
	public static float scroll(float seconds) {
		List<TreeObject> trees = children(TreeObject.class);
		float[] before = new float[trees.size()];
		for (int i = 0; i < before.length; i++)
			before[i] = trees.get(i).getPosition().y;
		advance(seconds);
		float moved = 0;
		for (int i = 0; i < before.length; i++)
			moved = Math.max(moved, before[i] - trees.get(i).getPosition().y);
		return moved;
	}
}
