package com.welsato.common.camera.sdk;

import android.graphics.PointF;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.welsato.common.camera.sdk.option.Gesture;

@Keep
public interface CameraCallbacks {

    /**
     * Called when a frame is available, that might be dispatched from a non-UI thread.
     *
     * @param frame the frame
     */
    void dispatchFrame(Frame2 frame);

    /**
     * Called when a picture was just taken.
     *
     * @param result the result, holding the byte array
     */
    void dispatchOnPictureTaken(PictureResult result);

    /**
     * Called when an error occurs.
     *
     * @param exception a camera exception
     */
    void dispatchError(CameraException exception);

    /**
     * Called when the camera gets opened.
     *
     * @param options the camera options
     */
    void dispatchOnCameraOpened(CameraInfo options);

    /**
     * Called when the camera gets closed.
     */
    void dispatchOnCameraClosed();

    /**
     * Called when a picture capture starts.
     *
     * @param shouldPlaySound true when the controller did not play the shutter sound itself
     */
    void onShutter(boolean shouldPlaySound);

    /**
     * Called when a camera focus operation ends.
     *
     * @param gesture the focus gesture
     * @param success success or failure
     * @param point the focus point
     */
    void dispatchOnFocusEnd(Gesture gesture, boolean success, PointF point);

    /**
     * Called when a camera focus operation starts.
     *
     * @param gesture the focus gesture
     * @param point the focus point
     */
    void dispatchOnFocusStart(Gesture gesture, @NonNull PointF point);

    /**
     * Called when the camera zoom changes.
     *
     * @param newValue the new zoom value
     * @param fingers fingers locations
     */
    void dispatchOnZoomChanged(float newValue, PointF[] fingers);

    /**
     * Called when the camera exposure correction changes.
     *
     * @param newValue the new exposure correction value
     * @param bounds the exposure correction bounds
     * @param fingers fingers locations
     */
    void dispatchOnExposureCorrectionChanged(float newValue, @NonNull float[] bounds,
                                             PointF[] fingers);

    /**
     * The rotation is passed through as an int; nothing here checks its range.
     */
    void onDeviceOrientationChanged(int rotation);

    void onCameraPreviewStreamSizeChanged();
}
