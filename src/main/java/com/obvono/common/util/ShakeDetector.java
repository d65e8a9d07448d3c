/*
 * Turns each accelerometer reading into g and, when the magnitude passes the threshold, counts it
 * as a shake unless it comes too soon after the last one; after a long quiet gap the count starts
 * over. The time of the last counted shake and the running count are kept across events.
 */
package com.obvono.common.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports shakes of the device from the accelerometer: a reading above the threshold (in g) counts
 * one movement; movements close together count up one shake.
 */
public final class ShakeDetector implements SensorEventListener {
    public interface OnShakeListener {
        /** count: the shakes so far in this run of shaking. */
        void onShake(int count);
    }

    public static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    public static final int SHAKE_SLOP_TIME_MS = 500;
    public static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    public OnShakeListener listener;
    public long shakeTimestamp;
    public int shakeCount;

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events are ignored until a listener is set, and readings from any other sensor type are
        // ignored too.
        if (listener == null || event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Vector magnitude in g: a device at rest reads about 1 from gravity alone, so passing 2.7
        // takes a firm movement.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            // Readings within 500 ms of the last counted shake are dropped, so one jolt spread
            // over several events counts once.
            if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return;
            }
            // More than 3000 ms since the last shake starts a new run: shakes at 0, 600 and 4000
            // ms report 1, 2, then 1.
            if (shakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                shakeCount = 0;
            }
            shakeTimestamp = now;
            shakeCount++;
            listener.onShake(shakeCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
