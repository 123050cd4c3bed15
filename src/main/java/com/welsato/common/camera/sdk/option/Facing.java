/*
 * Lists the two camera facings with integer values 0 and 1, picks a default facing from camera
 * support, and maps stored integers back to a facing.
 */
package com.welsato.common.camera.sdk.option;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsato.common.camera.sdk.CameraSupport;

import reporting.CameraStatusReporter;

public enum Facing implements CaptureOption {

    /**
     * Indicates that the camera device is facing behind the device. Rear of mobile camera.
     */
    BACK(0),

    /**
     * Indicates that the camera device faces the user. Front camera.
     */
    FRONT(1);

    private int value;

    /**
     * Prefers BACK when supported, else FRONT; a null context, neither facing supported, or an
     * exception (which is reported) all give BACK.
     */
    @NonNull
    public static Facing DEFAULT(final Context context) {
        if (context == null) {
            return Facing.BACK;
        }

        try {
            if (CameraSupport.isSupported(Facing.BACK)) {
                return Facing.BACK;
            } else if (CameraSupport.isSupported(Facing.FRONT)) {
                return Facing.FRONT;
            }
        } catch (Exception e) {
            CameraStatusReporter.LoggerHolder.INSTANCE.reportError();
        }

        return Facing.BACK;
    }

    Facing(int value) {
        this.value = value;
    }

    /**
     * Returns null for any value other than 0 or 1.
     */
    @Nullable
    public static Facing fromValue(int facing) {
        for (Facing f : Facing.values()) {
            if (f.value() == facing) {
                return f;
            }
        }
        return null;
    }

    public int value() {
        return value;
    }
}
