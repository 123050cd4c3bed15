/*
 * Sensor listener whose two callbacks are empty, so any accuracy changes or readings it receives
 * cause no action.
 */
package com.ss.android.business.takephoto.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import org.jetbrains.annotations.Nullable;

public final class OrientationSensorListener implements SensorEventListener {
    @Override
    public void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(@Nullable SensorEvent event) {
    }
}
