/*
 * Reacts to the outcome of configuring a camera2 capture session for a Camera2Controller. On
 * success it stores the session on the controller and starts preview if the controller reports it
 * is ready; on failure it stops the controller and reports a CameraException with reason 5.
 */
package com.welsato.common.camera.sdk;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Controller controller;

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession session) {
        String cameraId = session.getDevice().getId();
        Camera2Controller.logDebug("performance_log, onConfigured with cameraId: " + cameraId);
        // Stored before startPreview is called, so starting the preview can use this session.
        controller.captureSession = session;
        if (controller.isReadyForPreview()) {
            controller.startPreview("onConfigured");
        }

    }

    @Override
    public final void onConfigureFailed(@NonNull CameraCaptureSession session) {
        String cameraId = session.getDevice().getId();
        Camera2Controller.logError("onConfigureFailed with cameraId: " + cameraId);
        // The controller is stopped before the error is dispatched.
        controller.stopImmediately();
        controller.dispatchError(new CameraException(5));
    }

    public SessionStateCallback(Camera2Controller controller) {
        this.controller = controller;
    }
}
