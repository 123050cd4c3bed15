package com.welsato.common.camera.sdk;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.ss.android.common.utility.context.BaseApplication;
import com.welsato.common.camera.sdk.option.Facing;

/**
 * Part of the camera device stand-in: asks the system's camera service which cameras the device has.
 */
public final class CameraSupport {
    private CameraSupport() {
    }

    /** True when the device has a camera of the given facing; a failing camera service throws. */
    public static boolean isSupported(Facing facing) throws CameraAccessException {
        CameraManager manager = (CameraManager) BaseApplication.instance.getSystemService(Context.CAMERA_SERVICE);
        int lensFacing = facing == Facing.FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        for (String id : manager.getCameraIdList()) {
            Integer cameraFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (cameraFacing != null && cameraFacing == lensFacing) {
                return true;
            }
        }
        return false;
    }
}
