/*
 * Listens to the accelerometer and tells the listener of a shake once samples at least 100 ms
 * apart show a change over 15 in the summed axis values six times, with no gap over 500 ms between
 * such changes, and the last reported shake is over 3 s old. start registers for events and stop
 * unregisters them.
 */
package com.pelvalix.popweblibrary;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
	private Context context;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private ToolbarCallback listener;
	private float lastX = -1.0f, lastY = -1.0f, lastZ = -1.0f;
	private long lastShakeTime;
	private long lastSampleTime;
	private long lastMoveTime;
	private int shakeCount = 0;

	public ShakeDetector(Context context){
        this.context = context;
    }
	
    /**
     * Calls stop first so a second start does not leave an earlier registration behind; on failure
     * it undoes the registration before throwing UnsupportedOperationException.
     */
    public void start() {
    	stop();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager == null) {
        	throw new UnsupportedOperationException("Sensors not supported");
        }
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        
        if (!sensorManager.registerListener(this,accelerometer,SensorManager.SENSOR_DELAY_GAME)) {
            sensorManager.unregisterListener(this, accelerometer);
        	throw new UnsupportedOperationException("Accelerometer not supported");
        }
    }

    public void setListener(ToolbarCallback listener) {
        this.listener = listener; 
    }
    
    /**
     * Does nothing when not started; clearing sensorManager lets a later stop or start skip the
     * unregister.
     */
    public void stop() {
        if (sensorManager != null) {
        	sensorManager.unregisterListener(this, accelerometer);
    		sensorManager = null;
        }
    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
	    if (event.sensor.equals(accelerometer)) {
	    	// Event timestamps are in nanoseconds, so dividing by 1000000 gives milliseconds for
	    	// every comparison below.
	    	long timestamp = event.timestamp / 1000000;
	    	
	    	// Set the shake count to 0 in the case the time since lastMove is > to 500ms
	    	if (timestamp - lastMoveTime > 500)
	    		shakeCount = 0;
	    	
	    	// Ignores samples under 100 ms after the last one kept, so a fast sensor rate does not
	    	// inflate the count.
	    	if (timestamp - lastSampleTime > 100) {
		    	float currentX = event.values[0];
			    float currentY = event.values[1];
			    float currentZ = event.values[2];
		    	
			    float sum = currentX + currentY + currentZ;
			    // Compares axis sums, not per-axis changes: previous sum 9.8 and current 25 give
			    // delta 15.2, which counts; on the first kept sample each last value is -1, so
			    // delta is the sum plus 3.
			    float delta = sum - lastX - lastY - lastZ;

			    // Check this delta is superior to 15
			    if (Float.compare(Math.abs(delta), 15f) > 0) {
			    	shakeCount++;
			    	// Once six is reached but a shake was reported under 3 s ago, the count keeps
			    	// rising and resets only after a 500 ms pause.
			    	if (shakeCount >= 6) {
			    		// Check the time since the last shake is > than 3 seconds
				    	if (timestamp - lastShakeTime > 3000) {
				    		lastShakeTime = timestamp;
				    		shakeCount = 0;
				            if (listener != null) {
				                listener.onShake();
				            }
				    	}
			    	}
			    	lastMoveTime = timestamp;
			    }
			    lastSampleTime = timestamp;
			    lastX = event.values[0];
			    lastY = event.values[1];
			    lastZ = event.values[2];
	    	}
	    }				
	}
}
