package com.welsato.common.camera.sdk;

import android.hardware.Camera;

import androidx.annotation.NonNull;

/**
 * Represents a camera session. The class provides methods and callbacks for the important events
 * that can happen within a session, and a way to end a session.
 */
public abstract class CameraSession {

    /**
     * Callbacks a session reports to its owner.
     */
    public interface SessionListener {
        void onDisconnected();

        void onCameraReleased(final PictureResult cameraResult);
    }

    public PictureResult camera;
    public SessionListener listener;

    public CameraSession(@NonNull PictureResult cameraResult, SessionListener listener) {
        this.camera = cameraResult;
        this.listener = listener;
    }

    /**
     * Hands the camera back to the listener and detaches both.
     */
    public void release() {
        // Only the first call notifies the listener; clearing both fields makes later calls
        // no-ops. With no listener, camera is left set.
        if (listener != null) {
            listener.onCameraReleased(camera);

            listener = null;
            camera = null;
        }
    }

    /**
     * Called when the camera is configured.
     *
     * @param camera the camera
     * @param width  the width
     * @param height the height
     */
    public abstract void onCameraConfigured(Camera camera, int width, int height);

    /**
     * Called when the camera is ready to use.
     */
    public abstract void onCameraReady();

}
