/*
 * Turns gyroscope rotation rates into swipe callbacks. A strong rotation one way, followed within
 * a second by a strong rotation the other way on the same axis, reports one swipe. start registers
 * with the sensor service and throws UnsupportedOperationException when sensors or a gyroscope are
 * missing; stop unregisters. The listener is called with no null check, so setListener must come
 * before start. Samples are thinned to at most one per 200 ms of event time.
 */
package com.pelvalix.popweblibrary;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GyroSwipeDetector implements SensorEventListener {
	private Context context;
	private SensorManager sensorManager;
	private Sensor gyroSensor;
	private long lastSampleTime;
	private long lastSwipeTime; 
	private GyroSwipeListener listener;
	/**
	 * Each flag records that a strong rotation in that direction has been seen; a swipe fires when
	 * the opposite direction arrives while it is still set.
	 */
	private boolean negativeXArmed = false;
	private boolean positiveXArmed = false;
	private boolean negativeYArmed = false;
	private boolean positiveYArmed = false;

	public GyroSwipeDetector(Context pContext) {
		super();
		context = pContext;
	}

	
	
	public void start() {
		// Calling stop first keeps a repeated start from registering the listener twice.
		stop();
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager == null) {
			throw new UnsupportedOperationException("Sensors not supported");
		}

		gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		boolean supported = sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);

		if (!supported) {
			// Undoes the failed registration before throwing, so no half-registered listener
			// remains.
			sensorManager.unregisterListener(this, gyroSensor);
			throw new UnsupportedOperationException("Gyroscope not supported");
		}
	}

	public void setListener(GyroSwipeListener pListener) {
		listener = pListener;
	}

	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this, gyroSensor);
			sensorManager = null;
		}
	}



	@Override
	public void onAccuracyChanged(Sensor sensor, int sensPrecision) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {  
		if (event.sensor.equals(gyroSensor)) {
			// Event timestamps are in nanoseconds; dividing by one million gives milliseconds for
			// the 200 ms and 1000 ms windows.
			long currTime = event.timestamp / 1000000L;
			if ((currTime - lastSampleTime) > 200) {

				float horizontalSpeed;
				float verticalSpeed;

				horizontalSpeed = event.values[0];
				verticalSpeed = event.values[1];
				// Gyroscope values are in radians per second, so only rotations faster than 2
				// rad/s count as movement.
				if (Math.abs(horizontalSpeed) > 2) {
					// Example: -3 at t=0 arms the negative flag, then +3 at t=400 ms finds it
					// armed within 1000 ms, calls onSwipeRight and clears both flags.
					if (horizontalSpeed < 0) {
						negativeXArmed = true;
						if ((currTime - lastSwipeTime) < 1000) {
							if (positiveXArmed) {
								listener.onSwipeLeft();
								positiveXArmed = false;
								negativeXArmed = false;
							}
						} else {
							positiveXArmed = false;
						}
					} else {
						positiveXArmed = true;
						if ((currTime - lastSwipeTime) < 1000) {
							if (negativeXArmed) {
								listener.onSwipeRight();
								positiveXArmed = false;
								negativeXArmed = false;
							}
						} else {
							negativeXArmed = false;
						}
					}
					// This timestamp is shared by both axes and set before the vertical check, so
					// when both rates are strong in one sample the vertical check sees 0 ms
					// elapsed.
					lastSwipeTime = currTime;
				}
				if (Math.abs(verticalSpeed) > 2) {
					if (verticalSpeed < 0) {
						negativeYArmed = true;
						if ((currTime - lastSwipeTime) < 1000) {
							if (positiveYArmed) {
								listener.onSwipeDown();
								positiveYArmed = false;
								negativeYArmed = false;
							}
						} else {
							positiveYArmed = false;
						}
					} else {
						positiveYArmed = true;
						if ((currTime - lastSwipeTime) < 1000) {
							if (negativeYArmed) {
								listener.onSwipeUp();
								positiveYArmed = false;
								negativeYArmed = false;
							}
						} else {
							negativeYArmed = false;
						}
					}				
					lastSwipeTime = currTime;
				}

				lastSampleTime = currTime;
			}
		}
	}



	
}
