/*
 * Callback interface for camera engine events: preview frames with zoom state, readiness, capture
 * start, saved picture path, preview stop, status text, errors, warnings and light-state changes.
 */
package com.ss.android.business.takephoto.engine;

import org.jetbrains.annotations.NotNull;

public interface CameraEngineListener {
    void onPreviewFrame(@NotNull final com.ss.android.business.takephoto.engine.CameraZoomState zoomState);

    void onCameraReady();

    void onCaptureStart();

    void onPictureSaved(final String path);

    void onPreviewStopped();

    void onCameraStatus(final String status);

    /**
     * code is a nullable Integer, so an error or warning can arrive without a numeric code.
     */
    void onCameraError(final String message, final String detail, final Integer code);

    void onCameraWarning(final String message, final String detail, final Integer code);

    void onCameraStateChanged(@NotNull final com.ss.android.business.takephoto.engine.CameraLightState lightState);
}
