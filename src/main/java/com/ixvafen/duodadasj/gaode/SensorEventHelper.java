/*
 * Registers itself with the system sensor service for the orientation sensor and keeps the first
 * value of each reading as the current heading, which getAngle returns. On a device without that
 * sensor registerSensorListener does nothing and the angle stays 0; unRegisterSensorListener stops
 * the updates.
 */
package com.ixvafen.duodadasj.gaode;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the device's heading from the orientation sensor; getAngle gives the last one in
 * degrees (0 = north).
 */
public class SensorEventHelper implements SensorEventListener {

    private final SensorManager sensorManager;
    private float angle;

    public SensorEventHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerSensorListener() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        sensorManager.unregisterListener(this);
    }

    public float getAngle() {
        return angle;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For an orientation reading, values[0] is the azimuth in degrees.
        angle = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
