// Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves. A layer gets
// the view's touches from the director once touch is enabled, and the accelerometer's readings
// from Android's SensorManager while accelerometer is enabled and the layer is running.
package org.cocos2d.layers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	private boolean isTouchEnabled_;
	private boolean isAccelerometerEnabled_;
	private final SensorEventListener accelerometer_ = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			ccAccelerometerChanged(event.values[0], event.values[1], event.values[2]);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	public boolean isTouchEnabled() {
		return isTouchEnabled_;
	}

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled_ = enabled;
	}

	public void setIsAccelerometerEnabled(boolean enabled) {
		isAccelerometerEnabled_ = enabled;
		listenToAccelerometer(enabled && isRunning_);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		listenToAccelerometer(isAccelerometerEnabled_);
	}

	@Override
	public void onExit() {
		listenToAccelerometer(false);
		super.onExit();
	}

	private void listenToAccelerometer(boolean on) {
		SensorManager sensors = (SensorManager) CCDirector.sharedDirector().getActivity()
				.getSystemService(Context.SENSOR_SERVICE);
		sensors.unregisterListener(accelerometer_);
		if (on)
			sensors.registerListener(accelerometer_, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
	}
}
