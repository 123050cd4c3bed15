/*
 * Names the two camera API levels, each with an integer value (0 and 1), and resolves a default
 * level either from the hardware level of camera "0" or from the app's camera settings; fromValue
 * maps a stored integer back to a level.
 */
package com.welsato.common.camera.sdk.option;

import logging.Logger;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.settings.SettingsManager;

import com.ss.android.infrastructure.settings.IAppSettings;

/**
 * 相机使用的API级别，默认由应用的相机设置决定
 */
public enum APILevel implements CaptureOption {
    API1(0),
    API2(1);

    @NonNull
    public static APILevel defaultLevelFromCharacteristics(@NonNull Context context, boolean allowApi2) {
        if (allowApi2) {
            CameraManager mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            boolean isFullOrAbove = false;
            try {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics("0");
                int level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
                if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                        || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                    isFullOrAbove = true;
                }
            } catch (Exception e) {
                // fall back to API1
            }
            return isFullOrAbove ? API2 : API1;
        }
        return API1;
    }

    private int value;
    APILevel(int i) {
        value = i;
    }

    /**
     * Delegates to the settings-based lookup, not to defaultLevelFromCharacteristics.
     */
    public static APILevel DEFAULT(Context context, boolean allowApi2) {
        return getDefaultAPILevel(context,allowApi2);
    }

    /**
     * Resolves the API level from the app's camera settings.
     */
    public static APILevel getDefaultAPILevel(Context context, boolean allowApi2) {
        // Reads only the useApiLevel2 flag from the settings; a failed lookup falls back to API1.
        try {
            IAppSettings iAppSettings = SettingsManager.getSettings(IAppSettings.class);
            if (iAppSettings.cameraSettings().useApiLevel2) {
                Logger.INSTANCE.d("HCameraHooker", "use api level " + 2);
                return API2;
            }
            Logger.INSTANCE.d("HCameraHooker", "use api level " + 1);
            return API1;
        } catch (Exception ignore) {
            return API1;
        }
    }

    /**
     * Linear scan over the values, e.g. 1 gives API2 and 7 gives null.
     */
    @Nullable
    public static APILevel fromValue(int level) {
        for (APILevel l: APILevel.values()) {
            if (l.value() == level) {
                return l;
            }
        }
        return null;
    }

    public int value() {
        return value;
    }
}
