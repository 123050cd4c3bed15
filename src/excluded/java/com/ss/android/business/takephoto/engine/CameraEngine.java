/*
 * Declares what a camera backend exposes: lifecycle binding, camera selection and switching,
 * preview control, two capture paths, torch and flash, zoom, exposure, focus and a video callback.
 * Capture and focus return nothing directly and report their results through Kotlin Function1
 * callbacks.
 */
package com.ss.android.business.takephoto.engine;

import android.view.View;

import com.ss.android.business.takephoto.BaseTakePhotoFragment$cameraEngineListener$1;

import bridge.BooleanStringCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface CameraEngine {
    void bindLifecycle(@NotNull androidx.lifecycle.u_2 lifecycleOwner);
    void startCamera();
    void unbindCamera();
    void release();
    void setCameraId(@NotNull String cameraId);
    @NotNull
    String getCameraId();
    void switchCamera();
    boolean isCameraOpen();
    /**
     * The parameter is the concrete fragment listener class, not the CameraEngineListener
     * interface, so only that type can be registered here.
     */
    void addCameraEngineListener(@NotNull BaseTakePhotoFragment$cameraEngineListener$1 listener);
    void removeCameraEngineListener(@NotNull BaseTakePhotoFragment$cameraEngineListener$1 listener);
    void setFilePath(String path);
    @NotNull
    String getCurrentFilePath();
    boolean isPreviewRunning();
    @NotNull
    View getPreviewView();
    void startPreview();
    void stopPreview();
    /**
     * The picture result arrives through the callback, so callers cannot rely on a result being
     * ready when this call returns.
     */
    void takePicture(@NotNull CameraShotRequest request, @NotNull Function1<? super CameraPictureResult, Unit> callback);
    void capturePhoto(@NotNull CameraPreviewSnapshotRequest request, @NotNull Function1<? super CameraPreviewSnapshotResult, Unit> callback);
    void setTorchEnabled(boolean enabled);
    boolean toggleFlash(boolean withTip);
    void setZoom(Float ratio);
    void setExposure(float value);
    boolean isPointFocusable(float x, float y);
    /**
     * Like takePicture, this reports its outcome only through the callback. isPointFocusable can
     * be asked first with the same coordinates.
     */
    void focusAt(float x, float y, @NotNull Function1<? super AutoFocusResult, Unit> callback);
    void setFocusMode(float continuousFocusMod, boolean enabled);
    @NotNull
    CameraEngineType getType();
    void setVideoCallback(@NotNull BooleanStringCallback<? super String, ? super Long, ? super Long, Unit> videoCallback);
    boolean isFlashSupported();
}
