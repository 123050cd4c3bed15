/*
 * Turns the sensor's degree readings into rotations of 0, 90, 180 or 270 and calls
 * onRotationChanged only when the rotation changes; readings in the gaps between ranges keep the
 * current rotation.
 */
package com.ss.android.common.utility.ui;

import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.ss.android.common.utility.context.BaseApplication;

public abstract class ScreenOrientationListener extends OrientationEventListener {
    public static final int DEFAULT_VALUE = 0;

    public abstract void onRotationChanged(int rotation);

    public int orientation;

    /**
     * Listens through the application context from BaseApplication at the normal sensor delay.
     */
    public ScreenOrientationListener() {
        super(BaseApplication.Companion.getApplication(), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onOrientationChanged(int orientation1) {
        int rotation;
        if (55 <= orientation1 && orientation1 < 125) {
            rotation = 270;
        } else if (145 <= orientation1 && orientation1 < 215) {
            rotation = 180;
        } else if (235 <= orientation1 && orientation1 < 305) {
            rotation = 90;
        } else if ((orientation1 < 0 || orientation1 >= 35) && (325 > orientation1 || orientation1 >= 361)) {
            // Between the ranges: keep the current rotation.
            rotation = this.orientation;
        } else {
            rotation = 0;
        }

        if (rotation != this.orientation) {
            this.orientation = rotation;
            this.onRotationChanged(rotation);
        }
    }

    public static final class Companion {
    }

}
