package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.gloriane.vampiresvszombies.MainActivity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;

/** Drives the app as a user would: through its view, the accelerometer and the main looper. */
public class GameDriver {
	public static MainActivity start() {
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	public static void advance(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The layer of the running scene. */
	public static CCNode layer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** A touch at a point of the engine's space (y from the bottom). */
	public static void touch(int action, float x, float y) {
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
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { accelX, 0, 9.8f }).build());
	}
}
