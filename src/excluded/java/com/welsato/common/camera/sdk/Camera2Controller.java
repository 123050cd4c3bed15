/*
 * Drives one Camera2 device for the surrounding camera controller. onStart picks the camera
 * matching the requested facing and opens it, onOpened binds a capture session to the preview
 * output, and startPreview turns the shared preview request builder into a repeating request. That
 * single builder holds every live setting: most setters store the new value at once, and scheduled
 * work then writes it into the builder and reissues the repeating request. Capture results drive
 * tap-to-focus completion and track the current crop region, and an optional YUV ImageReader hands
 * preview frames to callbacks through a pooled frame manager. Teardown runs in reverse order: stop
 * repeating, unbind surfaces and readers, then close the device.
 */
package com.welsato.common.camera.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.Location;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.util.Pair;
import android.util.Rational;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.welsato.common.camera.sdk.option.Audio;
import com.welsato.common.camera.sdk.option.Facing;
import com.welsato.common.camera.sdk.option.Flash;
import com.welsato.common.camera.sdk.option.Gesture;
import com.welsato.common.camera.sdk.option.Hdr;
import com.welsato.common.camera.sdk.option.WhiteBalance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import extras.BooleanExtraParam;
import extras.ExtraParam;
import extras.IntExtraParam;
import extras.StringExtraParam;
import preview.GlCameraPreview;
import report.CameraStatusReporter;

/**
 * Camera2 implementation of CameraController. Its fields are public and are changed from camera
 * callbacks, scheduled runnables and the handler thread. getInstanceLock() guards the stream and
 * capture sizes and, in unbindFromSurface, the surfaces and readers as well.
 */
public final class Camera2Controller extends CameraController {
    /**
     * A single zero-sized rectangle with weight 0. The focus timeout writes it into the AF, AE and
     * AWB region keys to replace a region made by a tap.
     */
    public static final MeteringRectangle[] ZERO_METERING_REGIONS = new MeteringRectangle[] {new MeteringRectangle(0, 0, 0, 0, 0)};

    public CameraManager cameraManager;
    /**
     * Set by collectCameraId to the first id whose lens facing matches mFacing.
     */
    public String cameraId;
    /**
     * Characteristics of cameraId. releaseCamera clears them and the next collectCameraId fills
     * them again.
     */
    public CameraCharacteristics cameraCharacteristics;
    /**
     * Null while unbound. applyRepeatingRequest refuses to send without it, and unbindFromSurface
     * closes it and clears it.
     */
    public CameraCaptureSession captureSession;
    /**
     * The one builder carrying all live settings. Each bind or surface change rebuilds it from
     * TEMPLATE_PREVIEW with tag 1, and the old builder's regions and AF mode are copied over.
     */
    public CaptureRequest.Builder previewRequestBuilder;
    public CameraDevice cameraDevice;

    /**
     * Preview stream size taken at bind time for the realtime YUV reader. It is attached to each
     * dispatched frame and passed to the frame manager's setUp.
     */
    public CameraSize realtimePreviewSize;
    /**
     * Delay before autoFocusTimeoutTask resets the focus and metering regions after a tap.
     */
    public final int autoFocusTimeoutMs = 3000;
    /**
     * Non-null only while a tap-to-focus is pending. Capture callbacks check it before reading AF
     * state, and finishAutoFocus and stopPreview clear it.
     */
    public PointF focusPoint;
    public Gesture focusGesture;
    /**
     * Surface built from the preview output in bindToSurface. startPreview adds it as a request
     * target and stopPreview removes it.
     */
    public Surface previewSurface;
    /**
     * The preview output object that was last bound. It is compared by identity with
     * mPreview.getOutput() to tell whether the view now hands out a different output that needs a
     * rebind.
     */
    public Object previewOutput;
    /**
     * JPEG reader sized to the capture size, holding at most two images.
     */
    public ImageReader captureImageReader;
    /**
     * YUV reader created only when needRawYuvPicture was set at construction.
     */
    public ImageReader rawImageReader;
    /**
     * Runs autoFocusTimeoutMs after a tap unless a successful focus removes it first. It replaces
     * the AF, AE and AWB regions with the zero region, but only for routines where the device
     * reports at least one region. It then restores the default AF mode and reissues the repeating
     * request.
     */
    public final Runnable autoFocusTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!isCameraAvailable()) {
                return;
            }
            if (previewRequestBuilder == null || cameraCharacteristics == null) {
                return;
            }

            int afMaxCount;
            CameraCharacteristics.Key<Integer> tempKeyAf = CameraCharacteristics.CONTROL_MAX_REGIONS_AF;
            Object tempAf = cameraCharacteristics.get(tempKeyAf);
            if (tempAf == null) {
                tempAf = 0;
            }
            // A missing CONTROL_MAX_REGIONS_AF reads as 0, the same as the AE and AWB lookups
            // below, so routines the device does not support are left untouched.
            afMaxCount = (int) tempAf;

            int aeMaxCount;
            Object tempAe = getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 0);
            aeMaxCount = (int) tempAe;

            int awbMaxCount;
            Object tempAwb = getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
            awbMaxCount = (int) tempAwb;

            if (afMaxCount > 0) {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, ZERO_METERING_REGIONS);
            }
            if (aeMaxCount > 0) {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, ZERO_METERING_REGIONS);
            }
            if (awbMaxCount > 0) {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AWB_REGIONS, ZERO_METERING_REGIONS);
            }
            // Switches back from the AUTO mode that startAutoFocus set, for example to
            // CONTINUOUS_PICTURE when the device lists it.
            applyAfMode(previewRequestBuilder);
            applyRepeatingRequestSafely();

        }
    };

    /**
     * Starts as the active array from the characteristics and is then replaced by each completed
     * result's crop region, so focus mapping follows the zoomed crop.
     */
    public Rect sensorActiveArraySize;

    /**
     * One-shot destination buffer for the next realtime frame. onBufferAvailable fills it, the
     * image listener takes it and sets it back to null, and frames that arrive while it is null
     * are dropped.
     */
    public byte[] realtimeBuffer = null;

    public ImageReader realtimeImageReader;
    public Surface realtimeSurface;
    /**
     * Fixed at construction. When false, no realtime reader, surface or frame buffers are set up.
     */
    public boolean needRealtimeYuvFrame = false;
    /**
     * Shared CameraParamMaps instance, created on first construction if it does not exist yet.
     */
    public final CameraParamMaps frameManagerHolder;

    /**
     * Always ImageFormat.JPEG, assigned once in the constructor; it is the format of
     * captureImageReader.
     */
    public final int captureFormat;
    public boolean needRawYuvPicture = false;

    /**
     * Attached to the repeating request sent by applyRepeatingRequest. Most overrides only log,
     * while completed and partial results drive focus completion.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            // AF state is read only while a focus is pending. finishAutoFocus clears focusPoint,
            // so later results do not report the same tap again.
            if (focusPoint != null) {
                updateAfState(result);
            }
            // Tracks the crop the device actually applied, which changes with zoom, so that
            // uiToSensorRegion maps taps into the current crop.
            Rect cropRegion = result.get(CaptureResult.SCALER_CROP_REGION);
            if (cropRegion != null) {
                sensorActiveArraySize = cropRegion;
            }
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                        @NonNull CaptureResult partialResult) {
            super.onCaptureProgressed(session, request, partialResult);
            logPerformanceBreakpoint();
            // Partial results can carry the AF state before the frame completes, which lets the
            // end of a focus be reported sooner.
            if (focusPoint != null) {
                updateAfState(partialResult);
            }
        }

        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                     long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
        }

        @Override
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                        @NonNull Surface target, long frameNumber) {
            super.onCaptureBufferLost(session, request, target, frameNumber);
            logError("onCaptureBufferLost, frameNumber= " + frameNumber);
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                    @NonNull CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            boolean wasImageCaptured = failure.wasImageCaptured();
            logError("onCaptureFailed, frameNumber= " + failure.getFrameNumber() + ", wasImageCaptured= " + wasImageCaptured);
            // wasImageCaptured true means part of the buffers arrived but there will be no
            // metadata for this frame.
            if (failure.wasImageCaptured()) {
                logError("some but not all buffers were captured but the result metadata will not be available");
            }
        }

        @Override
        public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session, int sequenceId) {
            super.onCaptureSequenceAborted(session, sequenceId);
            logWarning("onCaptureStarted, sequenceId= " + sequenceId);
        }

        @Override
        public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session, int sequenceId, long frameNumber) {
            super.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
            logPerformanceBreakpoint();
        }
    };

    public final ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // onStart sets mIsFirstFrame again, so the first frame of each camera open is reported
            // once.
            if (mIsFirstFrame) {
                CameraStatusReporter.Holder.instance.reportDebug();
                mIsFirstFrame = false;
            }
            Image image = null;
            try {
                // acquireLatestImage drops older queued images, so the listener works on the
                // newest frame the reader holds.
                image = reader.acquireLatestImage();
                byte[] buffer = realtimeBuffer;
                // A frame is converted only in state 2 with a buffer ready. Otherwise the image is
                // just closed below.
                if (image != null && getState() == 2 && buffer != null) {
                    // Format 17 is passed through as is, and every other realtime format is
                    // requested as 4660. The data is written into the provided buffer.
                    byte[] data = mRealtimeYuvFrameFormat == 17
                            ? CameraSupport.getDataFromImage(image, buffer, 17)
                            : CameraSupport.getDataFromImage(image, buffer, 4660);
                    // Clearing the field hands the buffer over to this frame. The next
                    // onBufferAvailable must supply a fresh one before another frame can be
                    // delivered.
                    realtimeBuffer = null;
                    FrameManager frameManager = mFrameManager;
                    long time = System.currentTimeMillis();
                    int rotation = offset(0, 2);
                    CameraSize size = realtimePreviewSize;
                    // 优先复用帧池中的Frame
                    Frame frame = frameManager.frameQueue.poll();
                    // An empty pool leads to a new Frame bound to this frame manager, so the pool
                    // only ever grows from here.
                    if (frame == null) {
                        frame = new Frame(frameManager);
                    }
                    frame.data = data;
                    frame.time = time;
                    frame.rotation = rotation;
                    frame.size = size;
                    mCameraCallbacks.dispatchFrame(frame);
                } else {
                    logPerformanceBreakpoint();
                }
            } catch (Exception e) {
                e.printStackTrace();
                logError("onImageAvailable: Image acquired in wrong state. Closing it now.");
            }
            // Closing outside the try block releases the image on every path, including
            // exceptions, so the reader's two-image limit is not used up.
            if (image != null) {
                image.close();
            }
        }
    };

    /**
     * Only records configuration and the CameraManager. No camera is touched until onStart.
     */
    public Camera2Controller(@NonNull Context context, @NonNull Facing facing, boolean needRealtimeYuvFrame, boolean needRawYuvPicture,
                             @NonNull CameraView.Callbacks callback) {
        super(facing, callback);
        // Lazily creates the shared parameter maps that the static facing, white balance and HDR
        // lookups also read.
        if (CameraParamMaps.instance == null) {
            CameraParamMaps.instance = new CameraParamMaps();
        }
        frameManagerHolder = CameraParamMaps.instance;
        captureFormat = ImageFormat.JPEG;

        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.needRealtimeYuvFrame = needRealtimeYuvFrame;
        this.needRawYuvPicture = needRawYuvPicture;
    }

    public static void logPerformanceBreakpoint() {
    }

    public static void logError(String message) {
        CameraStatusReporter.Holder.instance.reportError();
    }

    public static void logDebug(String message) {
        CameraStatusReporter.Holder.instance.reportDebug();
    }

    public static void logWarning(String message) {
    }

    @Override
    public final void onBufferAvailable(@NonNull byte[] buffer) {
        // Supplies the buffer that the next realtime frame is written into; see realtimeBuffer.
        realtimeBuffer = buffer;
    }

    /**
     * Opening is asynchronous. This method resolves the camera id, builds CameraInfo and starts
     * openCamera with its callbacks on mHandler's handler; the capture session is created later
     * from onOpened.
     */
    @SuppressLint("MissingPermission")
    @Override
    public final void onStart() {
        try {
            mIsFirstFrame = true;
            logDebug("onStart, facing: " + getFacing() + ", this = " + this);
            // Having no camera that matches mFacing raises CameraException code 9.
            if (!collectCameraId()) {
                throw new CameraException(9);
            }
            mCameraOptions = new CameraInfo(cameraManager, cameraId, captureFormat);
            // A second onStart while an open is still in flight returns without opening again.
            // Each of the three device callbacks below clears the flag.
            if (mCameraOpening) {
                logError("camera is opening, don't open again");
                return;
            }

            logDebug("performance_log, openCamera");
            mCameraOpening = true;
            //step 1 打开相机，打开成功onOpened
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice cameraDevice2) {

                    logDebug("performance_log, onOpened with cameraId: " + cameraDevice2.getId());
                    mCameraOpening = false;
                    // The device is stored before the state check so that the onStop below can
                    // close it.
                    cameraDevice = cameraDevice2;

                    // If the controller left state 2 while the open was pending, the new device is
                    // closed at once through onStop.
                    if (mState != 2) {
                        logWarning("camera opened, but cameraController state is " + ss());
                        onStop();
                        return;
                    }
                    // onStop may have cleared mCameraOptions during the open. It is rebuilt here
                    // so the apply methods do not return early.
                    if (mCameraOptions == null) {
                        logError("onOpened, but mCameraOptions has been set to null");
                        try {
                            mCameraOptions = new CameraInfo(cameraManager, cameraId, captureFormat);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    //step 2 创建capture session
                    if (shouldBindToSurface()) {
                        // Session creation needs a sized preview surface. If that surface is not
                        // ready yet, onSurfaceAvailable does the bind later.
                        bindToSurface();
                    } else {
                        logWarning("shouldBindToSurface is false when onOpened");
                    }

                }

                @Override
                public void onDisconnected(@NonNull CameraDevice device) {
                    logError("onDisconnected!!!, mState = " + mState);
                    mCameraOpening = false;
                    // The controller is stopped before the disconnect is reported as code 6.
                    stopImmediately();
                    dispatchError(new CameraException(6));
                }

                @Override
                public void onError(@NonNull CameraDevice device, int error) {
                    logError("onError!!!, mState = " + mState);
                    mCameraOpening = false;
                    int reason;
                    // A null cameraDevice means the open itself failed, so the error is mapped: in
                    // use 2, max cameras 3, disabled 4, device or service fault 1, anything else
                    // 0. An error after a successful open reports 6.
                    if (cameraDevice == null) {
                        switch (error) {
                            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                                reason = 2;
                                break;
                            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                                reason = 3;
                                break;
                            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                                reason = 4;
                                break;
                            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                                reason = 1;
                                break;
                            default:
                                reason = 0;
                        }
                    } else {
                        reason = 6;
                    }
                    // Here the error is dispatched before stopping, the reverse of the order used
                    // in onDisconnected.
                    dispatchError(new CameraException(reason));
                    stopImmediately();
                }
            }, mHandler.getHandler());
        } catch (CameraAccessException e) {
            //step 3 打开相机失败，返回异常
            throw toCameraException(e);
        }
    }

    /**
     * Can be called when nothing is open. The teardown steps run only when a device exists, while
     * the field resets below run every time.
     */
    @Override
    public final void onStop() {
        logDebug("onStop, this : " + this);
        // Removing the timeout first keeps it from writing regions into a builder that is about to
        // be released.
        mHandler.getHandler().removeCallbacks(autoFocusTimeoutTask);
        try {
            if (cameraDevice != null) {
                logPerformanceBreakpoint();
                // Order matters: repeating stops before unbindFromSurface closes the session, and
                // the device closes last in releaseCamera.
                stopPreview();
                logPerformanceBreakpoint();
                if (mIsBound) {
                    unbindFromSurface();
                }
                logPerformanceBreakpoint();
                releaseCamera();
            }
        } catch (Exception e) {
            logError("onStop, error: " + e);
        }

        mPictureRecorder = null;
        mCameraOptions = null;
        cameraDevice = null;
        focusPoint = null;
        // The sizes are cleared under the instance lock because bind, focus and stream-size code
        // read them under that lock.
        synchronized (getInstanceLock()) {
            mPreviewStreamSize = null;
            mCaptureSize = null;
        }

        mIsBound = false;
        previewOutput = null;
    }

    /**
     * Rebuilds the session only when the computed preview stream size differs from the current
     * one. The old builder's regions and AF mode carry over through applyAllParameters.
     */
    @Override
    public final void onSurfaceChanged() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                synchronized (getInstanceLock()) {
                    logDebug("onSurfaceChanged isBound: " + mIsBound + "; mPreviewStreamSize: " + mPreviewStreamSize);
                    // With no device, or when not active, the size check is skipped and the
                    // rebuild below still runs if a session exists.
                    if (cameraDevice != null && isActive()) {
                        CameraSize size = computePreviewStreamSize(getSupportPreviewSizeList());
                        // Equal sizes return early. For example, a layout pass that keeps the view
                        // at 1920x1080 leaves the running session alone.
                        if (size.equals(mPreviewStreamSize)) {
                            logPerformanceBreakpoint();
                            return;
                        }
                        mPreviewStreamSize = size;
                    }
                }

                if (captureSession != null) {
                    try {
                        stopPreview();
                        unbindFromSurface();
                        // The old builder is kept so applyAllParameters can copy its metering
                        // regions and AF mode into the new one.
                        CaptureRequest.Builder oldPreviewRequestBuilder = previewRequestBuilder;
                        previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

                        previewRequestBuilder.setTag(1);
                        applyAllParameters(previewRequestBuilder, oldPreviewRequestBuilder, true);
                        bindToSurface();
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public final void onSurfaceDestroyed() {
        logDebug("onSurfaceDestroyed");
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // Tears down only when the destroyed surface is the bound one, or when nothing is
                // bound. A new output that has already replaced it keeps its session.
                if (previewSurface == null || mPreview.getOutput() == null || mPreview.getOutput() == previewOutput) {
                    stopPreview();
                    if (mIsBound) {
                        unbindFromSurface();
                    }
                }
            }
        });
    }

    @Override
    public final void onSurfaceAvailable() {
        logDebug("onSurfaceAvailable shouldBindToSurface start");

        // The handler must exist before schedule queues the bind.
        initHandler();
        schedule(null, false, new Runnable() {
            @Override
            public void run() {
                shouldBindToSurface();
                isReadyForPreview();
                logPerformanceBreakpoint();

                // Without an open device the bind waits for onOpened, which checks
                // shouldBindToSurface itself.
                if (cameraDevice == null) {
                    return;
                }
                if (shouldBindToSurface()) {
                    bindToSurface();
                }
            }
        });
    }


    /**
     * True when the camera is usable, the preview has a positive size, and either nothing is bound
     * or the preview now returns a different non-null output. For example, bound to output A with
     * the view switched to B gives true, while still A gives false.
     */
    public final boolean shouldBindToSurface() {
        boolean result = isCameraAvailable() && mPreview != null && mPreview.surfaceWidth > 0 && mPreview.surfaceHeight > 0 &&
                (!mIsBound || mPreview.getOutput() != null && mPreview.getOutput() != previewOutput);
        return result;
    }

    /**
     * Ready means the camera is available and a session's surfaces are bound.
     */
    public final boolean isReadyForPreview() {
        return isCameraAvailable() && mIsBound;
    }

    @Override
    public final boolean isCameraAvailable() {
        // In state 1 the camera counts as available only once the device has opened. In state 2 it
        // is always available, and in any other state it is not.
        return mState == 1 ? cameraDevice != null : mState == 2;
    }

    @Override
    public final void destroy() {
        super.destroy();
        cameraManager = null;
    }

    @Override
    public final void setZoom(float newValue, PointF[] fingers, boolean notifyListener) {
        // The new value is stored at once and the old one is captured so applyZoom can restore it
        // if zoom is unsupported. The listener hears only about changes that were applied.
        final float oldValue = mZoomValue;
        mZoomValue = newValue;
        schedule(mZoomTask, true, new Runnable() {
            @Override
            public void run() {
                if (applyZoom(previewRequestBuilder, oldValue)) {
                    applyRepeatingRequestSafely();
                    if (notifyListener) {
                        mCameraCallbacks.dispatchOnZoomChanged(newValue, fingers);
                    }
                }
            }
        });
    }

    @Override
    public final void setExposureCorrection(float newValue, @NonNull float[] bounds, PointF[] fingers, boolean notifyListener) {
        // Same pattern as setZoom: the old correction is restored if the device lacks exposure
        // compensation.
        final float oldValue = mExposureCorrectionValue;
        mExposureCorrectionValue = newValue;
        schedule(mExposureCorrectionTask, true, new Runnable() {
            @Override
            public void run() {
                if (applyExposureCorrection(previewRequestBuilder, oldValue)) {
                    applyRepeatingRequestSafely();
                    if (notifyListener) {
                        mCameraCallbacks.dispatchOnExposureCorrectionChanged(newValue, bounds, fingers);
                    }
                }
            }
        });
    }

    @Override
    public final void setFlash(@NonNull final Flash newFlash) {
        // The old flash becomes the fallback if the new mode cannot be mapped. The scheduled work
        // needs both a builder and camera options.
        Flash oldFlash = mFlash;
        mFlash = newFlash;
        schedule(mFlashTask, true, new Runnable() {
            @Override
            public void run() {
                if (previewRequestBuilder == null || mCameraOptions == null) {
                    return;
                }
                boolean modified = applyFlash(previewRequestBuilder, oldFlash);
                // In state 2 with a configured session, a single capture with flash OFF goes out
                // before the new mode, and the repeating request is reissued even if applyFlash
                // reported no change. Otherwise it is reissued only when the mode changed.
                boolean needHack = getState() == 2 && captureSession != null;
                if (needHack) {
                    // 先关闭闪光灯发一次单帧请求，再应用新的闪光模式
                    mFlash = Flash.OFF;
                    applyFlash(previewRequestBuilder, oldFlash);
                    try {
                        // A CameraAccessException here becomes a CameraException thrown from the
                        // scheduled task rather than being logged.
                        captureSession.capture(previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        throw toCameraException(e);
                    }
                    mFlash = newFlash;
                    applyFlash(previewRequestBuilder, oldFlash);
                } else {
                    if (!modified) {
                        return;
                    }
                }
                applyRepeatingRequestSafely();
            }
        });
    }

    @Override
    public final void setLocation(Location newLocation) {
        // A null location is ignored and the last one stays in place. Otherwise it is written as
        // JPEG GPS metadata on the preview builder.
        if (newLocation == null) {
            return;
        }
        mLocation = newLocation;
        schedule(mLocationTask, true, new Runnable() {
            @Override
            public void run() {
                if (previewRequestBuilder == null) {
                    return;
                }
                previewRequestBuilder.set(CaptureRequest.JPEG_GPS_LOCATION, newLocation);
                applyRepeatingRequestSafely();
            }
        });
    }

    @Override
    public final void setWhiteBalance(@NonNull final WhiteBalance newWhiteBalance) {
        WhiteBalance oldWhiteBalance = mWhiteBalance;
        // If the balance is unsupported, applyWhiteBalance reverts mWhiteBalance to the old value
        // and nothing is sent.
        mWhiteBalance = newWhiteBalance;
        schedule(mWhiteBalanceTask, true, new Runnable() {
            @Override
            public void run() {
                if (previewRequestBuilder == null) {
                    return;
                }
                if (applyWhiteBalance(previewRequestBuilder, oldWhiteBalance)) {
                    applyRepeatingRequestSafely();
                }
            }
        });
    }

    @Override
    public final void setHdr(@NonNull final Hdr newHdr) {
        Hdr oldHdr = mHdr;
        // If the HDR mode is unsupported, applyHdr reverts mHdr to the old value and nothing is
        // sent.
        this.mHdr = newHdr;
        schedule(mHdrTask, true, new Runnable() {
            @Override
            public void run() {
                if (previewRequestBuilder == null) {
                    return;
                }
                if (applyHdr(previewRequestBuilder, oldHdr)) {
                    applyRepeatingRequestSafely();
                }
            }
        });
    }

    @Override
    public final void setAudio(@NonNull Audio newAudio) {
    }

    @Override
    public final void setPlaySounds(boolean playSounds) {
        // Read when the snapshot shutter fires, to decide whether to play the shutter sound.
        mPlaySounds = playSounds;
        logPerformanceBreakpoint();
    }

    @Override
    public final void openZSD(boolean openZsd) {
        // The flag also outlives this call: applyAllParameters turns ZSL on again on later binds
        // while it is set.
        this.mOpenZSD = openZsd;
        logDebug("zsl mode open: " + this.mOpenZSD);
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (previewRequestBuilder == null) {
                    return;
                }
                if (applyZsl(previewRequestBuilder, mOpenZSD)) {
                    applyRepeatingRequestSafely();
                }
            }
        });
    }

    @Override
    public final void takePicture() {
        // A plain JPEG capture with no extra parameters.
        takePictureInternal(null, false);
    }

    @Override
    public final void takePicture(Set<ExtraParam> extraParams) {
        takePictureInternal(extraParams, false);
    }

    @Override
    public final void takePictureSnapshot(@NonNull final AspectRatio viewAspectRatio) {
        logDebug("takePictureSnapshot outside");

        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                logDebug("takePictureSnapshot inside start");
                // A request made while another picture is in progress is dropped silently.
                if (isTakingPicture()) {
                    return;
                }
                final PictureResult result = new PictureResult();
                result.facing = mFacing;
                result.size = getUncroppedSnapshotSize();
                // An explicit picture rotation wins. The value -1 means none was set, so the
                // computed offset is used instead.
                result.rotation = mPictureRotation != -1 ? mPictureRotation : offset(0, 2);
                AspectRatio outputRatio = viewAspectRatio;
                boolean flip = flip(1, 0);
                // Snapshots are rendered from the GL preview instead of the capture stream. Any
                // other preview type fails with code 7.
                if (mPreview instanceof GlCameraPreview) {
                    mPictureRecorder = new PictureRecorder(result, (GlCameraPreview) mPreview, outputRatio, flip,
                            new BasePictureRecorder.SessionListener() {
                                @Override
                                public void onPictureShutter() {
                                    logDebug("performance_logonPictureShutter");
                                    if (mPlaySounds) {
                                        playShutterSound();
                                    }
                                    mCameraCallbacks.onShutter(!mPlaySounds);
                                }

                                @Override
                                public void onPictureResult(PictureResult pictureResult) {
                                    logDebug("performance_logonPictureResult");
                                    // The recorder is dropped before dispatch whether or not the
                                    // result carries data. A missing result or missing data
                                    // reports code 7.
                                    mPictureRecorder = null;
                                    if (pictureResult == null || pictureResult.data == null) {
                                        dispatchError(new CameraException(7));
                                    } else {
                                        mCameraCallbacks.dispatchOnPictureTaken(pictureResult);
                                    }
                                }
                            });
                    mPictureRecorder.start();
                } else {
                    logError("takePictureSnapshot with Camera2 is only supported with Preview.GL_SURFACE");
                    dispatchError(new CameraException(7));
                }
            }
        });
    }

    @Override
    public final boolean collectCameraId() {
        // Picks the first camera id, in CameraManager order, whose LENS_FACING equals the mapped
        // facing. It then loads that camera's characteristics, sensor orientation and active
        // array, and returns false if none matches.
        int internalFacing = CameraParamMaps.facingMap.get(mFacing);
        String[] ids;
        try {
            ids = cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            logError("CameraAccessException");
            // Failure to list cameras is not recoverable here and is thrown as a mapped
            // CameraException.
            throw toCameraException(e);
        }
        logDebug("collectCameraId Facing: " + mFacing + ", Internal:" + internalFacing + ", Cameras:" + ids.length);
        for (String id : ids) {
            try {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                // 获取当前相机的CameraCharacteristics
                if (internalFacing == (Integer) getCharacteristicOrDefault(characteristics, CameraCharacteristics.LENS_FACING, -99)) {
                    cameraId = id;
                    cameraCharacteristics = characteristics;

                    // A missing sensor orientation is treated as 0.
                    Integer tempkey = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    if (tempkey == null) {
                        tempkey = 0;
                    }
                    mSensorOffset = (int) tempkey;
                    // This becomes the initial crop for focus mapping until capture results
                    // replace it.
                    sensorActiveArraySize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                    CameraStatusReporter.Holder.instance.reportDebug();

                    return true;
                }
            } catch (CameraAccessException e) {
            }
        }
        return false;
    }

    @NonNull
    public static CameraException toCameraException(@NonNull CameraAccessException e) {
        // Maps the access reason to a controller code: disabled 4, disconnected or error 6, in use
        // 2, max in use 3, anything else 0. The original exception is kept as the cause.
        int reason;
        switch (e.getReason()) {
            case CameraAccessException.CAMERA_DISABLED:
                reason = 4;
                break;
            case CameraAccessException.CAMERA_DISCONNECTED:
            case CameraAccessException.CAMERA_ERROR:
                reason = 6;
                break;
            case CameraAccessException.CAMERA_IN_USE:
                reason = 2;
                break;
            case CameraAccessException.MAX_CAMERAS_IN_USE:
                reason = 3;
                break;
            default:
                reason = 0;
        }
        return new CameraException(e, reason);
    }

    @NonNull
    public static Object getCharacteristicOrDefault(@NonNull CameraCharacteristics
                                                            characteristics, @NonNull CameraCharacteristics.Key key, @NonNull Object defaultValue) {
        // Returns the default object itself when the key is absent, so callers cast the result to
        // the key's type. For example, a missing CONTROL_MAX_REGIONS_AE gives the Integer 0.
        Object value = characteristics.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public final List<CameraSize> getSupportPreviewSizeList() {
        // Returns null when the characteristics or the stream map are missing; otherwise the sizes
        // follow the map's order.
        if (cameraCharacteristics == null) {
            logDebug("get sizeList fail, use CameraUtils.getSupportPreviewSizeList() instead!");
            return null;
        }
        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamConfigurationMap == null) {
            logError("StreamConfigurationMap is null. Should not happen.");
            return null;
        }
        // Sizes are those the device supports for the preview output's class, such as
        // SurfaceHolder or SurfaceTexture.
        final android.util.Size[] sizes = streamConfigurationMap.getOutputSizes(mPreview.getOutputClass());
        final List<CameraSize> result = new ArrayList<>(sizes.length);
        for (android.util.Size us : sizes) {
            CameraSize s2 = new CameraSize(us.getWidth(), us.getHeight());
            // For example, 1920x1080 listed twice appears once, at its first position.
            if (!result.contains(s2)) { // 去除重复size
                result.add(s2);
            }
        }
        return result;
    }

    public final void takePictureInternal(Set<ExtraParam> extraSetting, boolean isYUVPicture) {
        logDebug("takePicture outside, is YUV Picture: " + isYUVPicture);
        // TakePictureTask builds and runs the whole capture on the scheduler. isYUVPicture picks
        // the raw YUV reader over JPEG.
        schedule(null, true, new TakePictureTask(this, isYUVPicture, extraSetting));
    }

    @Override
    public final void takeRawPicture() {
        boolean isRaw;
        // Without the raw flag from construction the session has no YUV reader, so the request
        // falls back to JPEG and logs an error.
        if (!needRawYuvPicture) {
            logError("takeRawPicture is not supported in current session, will take jpeg instead. " +
                    "if you want raw indeed, set NeedRawYUVPicture to true when you create a cameraController");
            isRaw = false;
        } else {
            isRaw = true;
        }

        // Same fallback as the no-argument version, with the extra settings passed through.
        takePictureInternal(null, isRaw);
    }

    @Override
    public final void takeRawPicture(Set<ExtraParam> extraSetting) {
        boolean isRaw;
        if (!needRawYuvPicture) {
            logError("takeRawPicture is not supported in current session, will take jpeg instead. " +
                    "if you want raw indeed, set NeedRawYUVPicture to true when you create a cameraController");
            isRaw = false;
        } else {
            isRaw = true;
        }

        takePictureInternal(extraSetting, isRaw);
    }

    @Override
    public final void tryStartPreview() {
        // Does nothing unless the camera is available and a set of session surfaces is bound.
        if (isReadyForPreview()) {
            startPreview("from user");
        }
    }

    @Override
    public final void tryStopPreview() {
        if (isReadyForPreview()) {
            stopPreview();
        }
    }

    @Override
    public final void updateStreamSize() {
        synchronized (getInstanceLock()) {
            // Recomputed under the instance lock because bind and focus code read the size there.
            mPreviewStreamSize = computePreviewStreamSize(getSupportPreviewSizeList());
        }
    }

    public final void startPreview(String from) {
        mCameraCallbacks.onCameraPreviewStreamSizeChanged();
        // Needs a bound session. The steps below size the preview view, prepare the realtime
        // buffers, add the preview and realtime surfaces as targets, and start the repeating
        // request.
        CameraSize previewStreamSize = getPreviewSizeForView();
        if (previewStreamSize == null) {
            throw new IllegalStateException("previewStreamSize should not be null at this point.");
        }

        // 设置UI预览层的宽高和方向
        mPreview.setStreamSize(previewStreamSize.width, previewStreamSize.height, flip(0, 1));
        // Without a fixed display orientation the draw rotation is the display offset taken
        // negatively. For example, offset 90 gives (360 - 90 + 360) % 360 = 270, and offset 0
        // gives 0.
        mPreview.setDrawRotation(mDisplayOrientation == -1
                ? (360 - mDisplayOffset + 360) % 360 : mDisplayOrientation);
        // 按实时帧格式的每像素位数准备帧缓存
        if (needRealtimeYuvFrame) {
            // Format codes 17, 35 and 4660 give 12 bits per pixel, codes 20 and 32 give 16, and
            // anything else gives -1. setUp sizes its buffers from this value and
            // realtimePreviewSize.
            int bitsPerPixel;
            switch (mRealtimeYuvFrameFormat) {
                case 17:
                case 35:
                case 4660:
                    bitsPerPixel = 12;
                    break;
                case 20:
                case 32:
                    bitsPerPixel = 16;
                    break;
                default:
                    bitsPerPixel = -1;
            }
            mFrameManager.setUp(bitsPerPixel, realtimePreviewSize);
        }

        logDebug("performance_log, Starting preview");

        try {
            // The targets must be surfaces that bindToSurface put into the configured session.
            previewRequestBuilder.addTarget(previewSurface);
            if (needRealtimeYuvFrame && realtimeSurface != null) {
                previewRequestBuilder.addTarget(realtimeSurface);
            }

            // onlyWhenStarted is false, so the preview starts even outside state 2. Reason 5 tags
            // an access failure, and any exception here is only printed.
            applyRepeatingRequest(previewRequestBuilder, false, 5);
            mPreviewEnabled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 停止预览串流
     * 2 移除preview surface
     */
    public final void stopPreview() {
        // Can run more than once: each step checks for null and stopRepeating errors are only
        // logged. The targets are removed so that the next startPreview adds them fresh.
        mPreviewFormat = 0;
        if (mFrameManager != null) {
            // Releasing the frame manager first stops frame buffers being handed out while the
            // stream winds down.
            mFrameManager.release();
        }

        if (captureSession != null) {
            try {
                captureSession.stopRepeating();
            } catch (Exception e) {
                logError("stopRepeating error " + e);
            }
        }

        mPictureRecorder = null;
        if (previewRequestBuilder != null) {
            previewRequestBuilder.removeTarget(previewSurface);
            if (needRealtimeYuvFrame && realtimeSurface != null) {
                previewRequestBuilder.removeTarget(realtimeSurface);
            }
        }
        // A pending focus is dropped without dispatching its end, so later results cannot report a
        // tap made before the stop.
        focusPoint = null;
        focusGesture = null;
        mPreviewEnabled = false;
        logDebug("stopPreview end");
    }

    @Override
    public final void startAutoFocus(Gesture gesture, @NonNull PointF point) {
        // A metering size of 0 by 0 is passed, and the region size comes from fixed ratios anyway.
        startAutoFocus(gesture, point, 0.0, 0.0);
    }

    /**
     * Reads the view size on the caller's thread. On the scheduler it then maps the tap to AF and
     * AE sensor regions, switches AF to AUTO, fires one AF trigger and arms the timeout.
     * Completion arrives through updateAfState.
     */
    @Override
    public final void startAutoFocus(Gesture gesture, @NonNull PointF point, double width, double height) {
        //点击聚焦开始
        int viewWidthF = 0;
        // The size comes from the preview view when there is one, else from the preview stream
        // size, else 0x0, which fails the focus below.
        int viewHeightF = 0;
        synchronized (getInstanceLock()) {
            boolean has = mPreview != null && mPreview.surfaceWidth > 0 && mPreview.surfaceHeight > 0;
            if (has) {
                if (mPreview.view != null) {
                    viewWidthF = mPreview.view.getWidth();
                    viewHeightF = mPreview.view.getHeight();
                } else {
                    if (mPreviewStreamSize == null) {
                        viewWidthF = 0;
                        viewHeightF = 0;
                    } else {
                        viewWidthF = mPreviewStreamSize.width;
                        viewHeightF = mPreviewStreamSize.height;
                    }
                }
            }
        }
        logDebug("startAutoFocus viewWidthF: " + viewWidthF + "; viewHeightF: " + viewHeightF + ", point x= " + point.x + " y= " + point.y + ", meteringWidth = " + width + ", meteringHeight = " + height);

        final int viewWidth = viewWidthF;
        final int viewHeight = viewHeightF;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // A new tap cancels the timeout left over from the previous one.
                mHandler.getHandler().removeCallbacks(autoFocusTimeoutTask);
                if (cameraDevice == null || previewRequestBuilder == null) {
                    return;
                }
                // Cameras without autofocus report a failed focus at once.
                if (!mCameraOptions.autoFocusSupported) {
                    logError("startAutoFocus: not suppport autoFocus!");
                    finishAutoFocus(false);
                    return;
                }
                if (viewWidth > 0 && viewHeight > 0) {
                    focusPoint = point;
                    focusGesture = gesture;

                    // The tap is truncated to whole pixels before mapping.
                    Point centerPointOfUI = new Point((int) point.x, (int) point.y);
                    Rect previewArea = new Rect(0, 0, viewWidth, viewHeight);

                    // AF uses 0.15 and AE 0.3 of the shorter crop side as the region's full width,
                    // so exposure samples a wider area than focus.
                    Rect afMeteringRegion = uiToSensorRegion(centerPointOfUI, previewArea,
                            0.15F, sensorActiveArraySize);
                    Rect aeMeteringRegion = uiToSensorRegion(centerPointOfUI, previewArea,
                            0.3F, sensorActiveArraySize);

                    MeteringRectangle meteringRect = new MeteringRectangle(afMeteringRegion, MeteringRectangle.METERING_WEIGHT_MAX);
                    MeteringRectangle aeMeteringRect = new MeteringRectangle(aeMeteringRegion, MeteringRectangle.METERING_WEIGHT_MAX);
                    // Regions are written only for routines where the device reports at least one
                    // region.
                    Object tempAf = getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);

                    int afMaxCount = (int) tempAf;
                    int aeMaxCount = (int) getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 0);

                    if (afMaxCount > 0) {
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[] {meteringRect});
                    }
                    if (aeMaxCount > 0) {
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[] {aeMeteringRect});
                    }

                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                    logDebug("set auto focus mode and send repeating request");
                    // The repeating request goes out first with AF in AUTO. applyRepeatingRequest
                    // resets the trigger to IDLE, so START is set only after it, for the single
                    // capture below.
                    applyRepeatingRequestSafely();
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                    // Start a timer for preventing waiting longer than it should.
                    mHandler.getHandler().postDelayed(autoFocusTimeoutTask, autoFocusTimeoutMs);
                    try {
                        logDebug("trigger auto focus and send capture request");
                        CaptureRequest.Builder builder = previewRequestBuilder;
                        // The one-shot trigger capture is sent only in state 2. A failure reports
                        // the focus as failed.
                        if (getState() == 2) {
                            logDebug("performance_log, applyCaptureBuilder");
                            captureSession.capture(builder.build(), null, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finishAutoFocus(false);
                    }
                    mCameraCallbacks.dispatchOnFocusStart(gesture, point);
                } else {
                    logError("startAutoFocus: Error calling autoFocus viewWidth is null!");
                    finishAutoFocus(false);
                }
            }
        });
    }

    /**
     * Gesture and point are copied before they are cleared so the callback still gets the tapped
     * point. The timeout is cancelled only on success, so after a failed focus it still resets the
     * regions.
     */
    public final void finishAutoFocus(boolean success) {
        Gesture gesture = focusGesture;
        PointF point = focusPoint;

        focusGesture = null;
        focusPoint = null;
        logDebug("onAutoFocusEnd focus result: " + (success ? "success" : "fail"));
        mCameraCallbacks.dispatchOnFocusEnd(gesture, success, point);
        if (success) {
            mHandler.getHandler().removeCallbacks(autoFocusTimeoutTask);
        }
    }

    /**
     * Normalizes the tap within previewArea, mirrors x for front cameras, fits the preview's
     * aspect into the crop, and returns a square of side ratio times the shorter crop side,
     * clamped into the fitted area. Example: preview 1080x1920, crop (0,0,4000,3000), tap
     * (540,960), ratio 0.15 gives side 225; preview ratio 1.78 exceeds 1.33, so the fitted height
     * is 2250 with y offset 375. The centre is (2000,1500) and the result is
     * (1775,1275,2225,1725).
     */
    public final Rect uiToSensorRegion(Point centerPointOfUI, Rect previewArea, float meteringRegionRatio, Rect crop) {

        logDebug("uiToSensor, point = (" + centerPointOfUI.x + ", " + centerPointOfUI.y + "); previewArea = (" + previewArea.left + ", " + previewArea.top + ", " + previewArea.right + ", " + previewArea.bottom + ")" + "; cropRegion = (" + crop.width() + ", " + crop.height() + ")");

        // 坐标转换
        final float[] point = new float[] {(float) (centerPointOfUI.x - previewArea.left) / previewArea.width(), (float) (centerPointOfUI.y - previewArea.top) / previewArea.height()};

        final Matrix matrix = new Matrix();
        matrix.setRotate(0, 0.5f, 0.5f);
        matrix.mapPoints(point);

        //如果是前置，那么需要mirror坐标
        int internalFacing = CameraParamMaps.facingMap.get(mFacing);
        // Front cameras flip the normalized x, for example 0.2 becomes 0.8.
        if (internalFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            point[0] = 1 - point[0];
        }

        final PointF sensorPoint = new PointF(point[0], point[1]);
        // Half of the region's width, for example 0.15 * 0.5 * 3000 = 225.
        final int side = (int) ((meteringRegionRatio * 0.5f) * Math.min(crop.width(), crop.height()));

        // 传感器坐标变换
        double previewRatio;
        // The preview ratio is long side over short side whatever the orientation, so a 1080x1920
        // view and a 1920x1080 view both give 1.78.
        double sensorRatio = (double) crop.width() / (double) crop.height();
        if (previewArea.width() > previewArea.height()) {
            previewRatio = (double) previewArea.width() / previewArea.height();
        } else {
            previewRatio = (double) previewArea.height() / previewArea.width();
        }

        int sensorWidth = crop.width();
        int sensorHeight = crop.height();
        // A preview wider than the crop keeps the full crop width and shortens the height;
        // otherwise the height is kept and the width shrinks.
        if (previewRatio > sensorRatio) {
            sensorHeight = (int) (sensorWidth / previewRatio);
        } else {
            sensorWidth = (int) (sensorHeight * previewRatio);
        }

        // The offsets centre the fitted area inside the crop.
        int previewOffsetX = (crop.width() - sensorWidth) / 2;
        int previewOffsetY = (crop.height() - sensorHeight) / 2;

        // 视野区中点坐标
        final int origX = (int) (crop.left + sensorPoint.x * sensorWidth + previewOffsetX);
        // The mapped centre is placed inside the fitted area, measured from the crop's own origin.
        final int origY = (int) (crop.top + sensorPoint.y * sensorHeight + previewOffsetY);

        // 视野区域
        final Rect previewRegion = new Rect(crop.left + previewOffsetX, crop.top + previewOffsetY, crop.right - previewOffsetX, crop.bottom - previewOffsetY);

        // 限制视野区域
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        // Each edge is clamped on its own into the fitted area, so a tap near a border gives a
        // smaller rectangle rather than a shifted one. For example, origX 100 with side 225 gives
        // left 0 and right 325.
        if (origX - side > previewRegion.right) {
            // 视野区右边
            left = previewRegion.right;
        } else if (origX - side < previewRegion.left) {
            // 视野区左边
            left = previewRegion.left;
        } else {
            left = origX - side;
        }

        if (origY - side > previewRegion.bottom) {
            // 视野区下边
            top = previewRegion.bottom;
        } else if (origY - side < previewRegion.top) {
            // 视野区上边
            top = previewRegion.top;
        } else {
            top = origY - side;
        }

        if (origX + side > previewRegion.right) {
            // 视野区右边
            right = previewRegion.right;
        } else if (origX + side < previewRegion.left) {
            // 视野区左边
            right = previewRegion.left;
        } else {
            right = origX + side;
        }

        if (origY + side > previewRegion.bottom) {
            // 视野区下边
            bottom = previewRegion.bottom;
        } else if (origY + side < previewRegion.top) {
            // 视野区上边
            bottom = previewRegion.top;
        } else {
            bottom = origY + side;
        }

        // Inside the fitted area the rectangle is at most 2 * side wide and tall.
        Rect rect = new Rect(left, top, right, bottom);

        logDebug("uiToSensor, resultRegion = (" + rect.left + ", " + rect.top + ", " + rect.right + ", " + rect.bottom + ")");
        return rect;

    }

    @Override
    public final void addExtraParams(Set<ExtraParam> extraParams) {
        // Replaces the stored set, which applyAllParameters applies again on later binds, and
        // pushes it to the live builder if a device is open.
        this.mExtraParams = extraParams;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (cameraDevice == null) {
                    return;
                }
                applyExtraParams(mExtraParams, previewRequestBuilder);
                applyRepeatingRequestSafely();
            }
        });
    }


    public final void applyAllParameters(@NonNull CaptureRequest.Builder
                                                 builder, CaptureRequest.Builder oldPreviewRequestBuilder, boolean enableAf) {
        // Fills a fresh builder from the controller's current fields. Each apply call gets a
        // neutral fallback (flash OFF, auto white balance, HDR OFF, zoom 0, exposure 0), so an
        // unsupported current setting is reset to that value. The old builder's metering regions
        // and AF mode are copied last, overriding the mode applyAfMode chose.
        if (builder == null) {
            logError("builder is null!");
            CameraSupport.reportNullBuilder();
            return;
        }

        // build() here only serves to read the tag for the log line.
        logDebug("applyAllParameters: called for tag" + builder.build().getTag());
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        applyExtraParams(mExtraParams, builder);
        if (enableAf) {
            applyAfMode(builder);
        }
        // ZSL is only switched on here, never written as off, so a fresh template keeps its own
        // default when the flag is clear.
        if (mOpenZSD) {
            logDebug("camera is working in zsl mode");
            applyZsl(builder, true);
        }

        applyFlash(builder, Flash.OFF);
        applyWhiteBalance(builder, WhiteBalance.AUTO);
        applyHdr(builder, Hdr.OFF);
        applyZoom(builder, 0F);
        applyExposureCorrection(builder, 0F);
        // Without an old builder, such as on the first bind after an open, the template's regions
        // and the AF mode from applyAfMode stay.
        if (oldPreviewRequestBuilder != null) {
            builder.set(CaptureRequest.CONTROL_AF_REGIONS, oldPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_REGIONS));
            builder.set(CaptureRequest.CONTROL_AE_REGIONS, oldPreviewRequestBuilder.get(CaptureRequest.CONTROL_AE_REGIONS));
            builder.set(CaptureRequest.CONTROL_AWB_REGIONS, oldPreviewRequestBuilder.get(CaptureRequest.CONTROL_AWB_REGIONS));
            builder.set(CaptureRequest.CONTROL_AF_MODE, oldPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE));
        }
    }

    public final void unbindFromSurface() {
        // mIsBound drops before the lock is taken, so shouldBindToSurface reports that a rebind is
        // needed.
        mIsBound = false;
        synchronized (getInstanceLock()) {
            realtimeSurface = null;
            previewSurface = null;
            mPreviewStreamSize = null;
            mCaptureSize = null;
            // Each reader is closed and cleared so the next bind creates new ones at the new
            // sizes.
            if (realtimeImageReader != null) {
                realtimeImageReader.close();
                realtimeImageReader = null;
            }
            if (captureImageReader != null) {
                captureImageReader.close();
                captureImageReader = null;
            }
            if (rawImageReader != null) {
                rawImageReader.close();
                rawImageReader = null;
            }

            // Closing the session ends its repeating request too; captureSession is cleared even
            // when it was already null.
            if (captureSession != null) {
                captureSession.close();
            }
            captureSession = null;
        }
    }

    /**
     * Builds the output list (preview, JPEG reader, optional raw YUV reader, optional realtime YUV
     * reader), marks the controller bound, creates a preview builder carrying the old settings,
     * and asks the device for a session with that builder as its session parameters. Access
     * failures stop the controller with code 5. Where SessionConfiguration is missing (below API
     * 28) it stops with code 0.
     */
    public final void bindToSurface() {
        synchronized (getInstanceLock()) {
            // Both sizes are computed under the lock, the capture size first, before any reader is
            // sized from them.
            mCaptureSize = computeCaptureSize();
            mPreviewStreamSize = computePreviewStreamSize(getSupportPreviewSizeList());
        }
        logDebug("bindToSurface, mCaptureSize: " + mCaptureSize.width + "X" + mCaptureSize.height + "mPreviewStreamSize: " + mPreviewStreamSize.width + "X" + mPreviewStreamSize.height
                + "\nmNeedRawYUVPicture: " + needRawYuvPicture + ", mNeedRealtimeYuvFrame: " + needRealtimeYuvFrame);

        // Create the output surfaces.
        List<OutputConfiguration> outputSurfaces = new ArrayList<>();
        Object output = mPreview.getOutput();

        // Output for the preview
        final Surface previewSurface;
        // A SurfaceHolder gets a fixed size and a SurfaceTexture a default buffer size equal to
        // the preview stream size, so the device produces that resolution. Any other output type
        // throws.
        if (output instanceof SurfaceHolder) {
            ((SurfaceHolder) output).setFixedSize(mPreviewStreamSize.width, mPreviewStreamSize.height);
            previewSurface = ((SurfaceHolder) output).getSurface();
        } else if (output instanceof SurfaceTexture) {
            ((SurfaceTexture) output).setDefaultBufferSize(mPreviewStreamSize.width, mPreviewStreamSize.height);
            previewSurface = new Surface((SurfaceTexture) output);
        } else {
            throw new RuntimeException("Unknown CameraPreview output class.");
        }
        // Kept so shouldBindToSurface and onSurfaceDestroyed can tell whether the view's output
        // has changed.
        previewOutput = output;
        this.previewSurface = previewSurface;
        outputSurfaces.add(new OutputConfiguration(previewSurface));

        //拍照流的Image reader
        captureImageReader = ImageReader.newInstance(mCaptureSize.width, mCaptureSize.height, captureFormat, 2);
        outputSurfaces.add(new OutputConfiguration(captureImageReader.getSurface()));

        if (needRawYuvPicture) {
            // Same capture size as the JPEG reader, delivering YUV_420_888 images.
            rawImageReader = ImageReader.newInstance(mCaptureSize.width, mCaptureSize.height, ImageFormat.YUV_420_888, 2);
            outputSurfaces.add(new OutputConfiguration(rawImageReader.getSurface()));
        }

        if (needRealtimeYuvFrame) {
            realtimePreviewSize = mPreviewStreamSize;
            // Sized to the preview stream, so realtime frames match what the preview shows.
            realtimeImageReader = ImageReader.newInstance(mPreviewStreamSize.width, mPreviewStreamSize.height, ImageFormat.YUV_420_888, 2);
            // A null handler delivers onImageAvailable on the calling thread's looper.
            realtimeImageReader.setOnImageAvailableListener(imageAvailableListener, null);
            realtimeSurface = realtimeImageReader.getSurface();
            outputSurfaces.add(new OutputConfiguration(realtimeSurface));
        } else {
            // Clearing these keeps startPreview and stopPreview from targeting a realtime surface.
            realtimeImageReader = null;
            realtimePreviewSize = null;
            realtimeSurface = null;
        }
        // The controller counts as bound before the session exists, so a second bind request is
        // refused while this one is pending.
        mIsBound = true;

        try {
            logDebug("performance_log, createCaptureSession " + Thread.currentThread());
            SessionConfiguration config = new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputSurfaces, new SameThreadExecutor(), new SessionStateCallback(Camera2Controller.this));
            CaptureRequest.Builder oldPreviewRequestBuilder = previewRequestBuilder;
            // A fresh builder is made for every session, since the request must target this
            // session's surfaces.
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.setTag(1);
            applyAllParameters(previewRequestBuilder, oldPreviewRequestBuilder, true);
            // The new preview request is passed as session parameters so the device configures the
            // session with those settings.
            config.setSessionParameters(previewRequestBuilder.build());
            cameraDevice.createCaptureSession(config);
        } catch (CameraAccessException e) {
            // Stopping comes before the error is dispatched, so listeners see a stopped
            // controller.
            stopImmediately();
            dispatchError(new CameraException(5));
        } catch (NoClassDefFoundError e) {
            logError("requires Android API at least: " + Build.VERSION_CODES.P + ", current Api " + Build.VERSION.SDK_INT);
            stopImmediately();
            dispatchError(new CameraException(0));
        }

    }

    /**
     * Only the two locked AF states end the focus: FOCUSED_LOCKED as success, NOT_FOCUSED_LOCKED
     * as failure. Scanning and passive states leave it pending, and a result without an AF state
     * counts as a failure.
     */
    public final void updateAfState(@NonNull CaptureResult result) {
        Integer temp = result.get(CaptureResult.CONTROL_AF_STATE);
        if (temp == null) {
            logError("updateAfState, afState is null! Assuming AF failed.");
            temp = CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        }
        int afState = temp;
        CaptureResult frameResult = result;
        Integer temp2 = frameResult.get(CaptureResult.CONTROL_AF_TRIGGER);
        logPerformanceBreakpoint();
        // AF STATE RUNNING only notifies precapture, we don't care.
        // AF_STATE_PASSIVE_* can also be reported but here we should have switched to AUTO.

        switch (afState) {
            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                finishAutoFocus(true);
                break;
            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                finishAutoFocus(false);
                break;
        }
    }

    public final boolean applyWhiteBalance(@NonNull CaptureRequest.Builder
                                                   builder, @NonNull WhiteBalance oldWhiteBalance) {
        // Returns false without touching the builder when options are missing. An unsupported mode
        // also returns false and reverts mWhiteBalance; otherwise the enum is mapped to its AWB
        // mode.
        if (mCameraOptions == null || builder == null) {
            return false;
        }
        if (!mCameraOptions.supports(mWhiteBalance)) {
            mWhiteBalance = oldWhiteBalance;
            return false;
        }
        int realWhiteBalance = CameraParamMaps.whiteBalanceMap.get(mWhiteBalance);
        builder.set(CaptureRequest.CONTROL_AWB_MODE, realWhiteBalance);
        return true;
    }

    public final boolean applyHdr(@NonNull CaptureRequest.Builder builder, @NonNull Hdr oldHdr) {
        // Same rules as applyWhiteBalance; HDR is expressed as a scene mode value from hdrMap.
        if (mCameraOptions == null || builder == null) {
            return false;
        }
        if (!mCameraOptions.supports(mHdr)) {
            mHdr = oldHdr;
            return false;
        }
        int targetHdr = CameraParamMaps.hdrMap.get(mHdr);
        builder.set(CaptureRequest.CONTROL_SCENE_MODE, targetHdr);
        return true;
    }

    /**
     * Turns mFlash into an (AE mode, flash mode) pair. Candidates are tried in order and the first
     * whose AE mode the device lists wins. For example, TORCH on a device listing AE ON gives AE
     * ON with FLASH_MODE_TORCH, and AUTO falls back to the red-eye variant when plain auto flash
     * is missing.
     */
    public final boolean applyFlash(@NonNull CaptureRequest.Builder builder, @NonNull Flash oldFlash) {
        if (mCameraOptions == null || builder == null) {
            return false;
        }
        // See if this is supported.
        if (!mCameraOptions.supports(mFlash)) {
            mFlash = oldFlash;
            return false;
        }
        // A missing AE mode list reads as empty, so no candidate matches and the flash reverts.
        int[] modes = (int[]) getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[0]);
        List<Integer> modeList = new ArrayList<>();
        for (int mode : modes) {
            modeList.add(mode);
        }
        ArrayList<Pair<Integer, Integer>> mAeFlashModePairs = new ArrayList<>();
        switch (mFlash) {
            case OFF:
                mAeFlashModePairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON, CaptureRequest.FLASH_MODE_OFF));
                mAeFlashModePairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_OFF, CaptureRequest.FLASH_MODE_OFF));
                break;
            case ON:
                mAeFlashModePairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH, CaptureRequest.FLASH_MODE_OFF));
                break;
            case AUTO:
                mAeFlashModePairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH, CaptureRequest.FLASH_MODE_OFF));
                mAeFlashModePairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE, CaptureRequest.FLASH_MODE_OFF));
                break;
            case TORCH:
                mAeFlashModePairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON, CaptureRequest.FLASH_MODE_TORCH));
                mAeFlashModePairs.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_OFF, CaptureRequest.FLASH_MODE_TORCH));
                break;
            default:
                break;
        }
        for (Pair<Integer, Integer> combination : mAeFlashModePairs) {
            if (modeList.contains(combination.first)) {
                builder.set(CaptureRequest.CONTROL_AE_MODE, combination.first);
                builder.set(CaptureRequest.FLASH_MODE, combination.second);
                return true;
            }
        }
        // No listed AE mode fits, so mFlash reverts to the fallback and the builder keeps its
        // previous flash settings.
        mFlash = oldFlash;
        return false;
    }

    /**
     * Prefers continuous-picture, then auto, then off with focus distance 0. If none of these is
     * listed, or the device reports no AF modes, the builder's AF mode is left as it is.
     */
    public final void applyAfMode(@NonNull CaptureRequest.Builder builder) {
        if (builder == null) {
            return;
        }

        int[] afModes = (int[]) getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[0]);
        List<Integer> afModeList = new ArrayList<>();
        for (int afMode : afModes) {
            afModeList.add(afMode);
        }

        if (afModeList.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        } else if (afModeList.contains(CaptureRequest.CONTROL_AF_MODE_AUTO)) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        } else if (afModeList.contains(CaptureRequest.CONTROL_AF_MODE_OFF)) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, 0.0f);
        }
    }

    public final boolean applyZoom(@NonNull CaptureRequest.Builder
                                           builder, float previousZoomValue) {
        // A zoom value of 0 maps to 1x and 1 maps to maxZoom, with a centred crop in the sensor's
        // aspect. Example: active array 4000x3000, maxZoom 4, value 0.5 gives ratio 1.5. The
        // margins are (int)(3000*1.5/3/2) = 750 and (int)(2250*1.5/3/2) = 562, so the crop is
        // (750,562,3250,2438), 2500 wide, or 1.6x.
        if (mCameraOptions == null || builder == null) {
            return false;
        }
        if (!mCameraOptions.zoomSupported) {
            mZoomValue = previousZoomValue;
            return false;
        }
        Object maxZoomTemp = getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1.0f);

        float maxZoom = (float) maxZoomTemp;
        // The two steps together give mZoomValue * (maxZoom - 1): 0 at no zoom and maxZoom - 1 at
        // full zoom.
        float ratio = mZoomValue * (maxZoom - 1) + 1;
        ratio = ratio - 1;
        Rect activeRect = (Rect) getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());
        int cropWidth = (int) (activeRect.width() / maxZoom);
        int cropHeight = (int) (activeRect.height() / maxZoom);
        // The crop margins at full zoom, for example 4000 - 1000 = 3000 across.
        int cropWidthMax = activeRect.width() - cropWidth;
        int cropHeigthMax = activeRect.height() - cropHeight;
        int leftTopHorizontal = (int) (cropWidthMax * ratio / (maxZoom - 1) / 2.0f);
        int leftTopVertical = (int) (cropHeigthMax * ratio / (maxZoom - 1) / 2.0f);
        Rect zoomArea = new Rect(leftTopHorizontal, leftTopVertical,
                activeRect.width() - leftTopHorizontal,
                activeRect.height() - leftTopVertical);
        builder.set(CaptureRequest.SCALER_CROP_REGION, zoomArea);
        return true;
    }

    public final boolean applyExposureCorrection(@NonNull
                                                         CaptureRequest.Builder builder, float previousValue) {
        // Scales the stored correction by the device's compensation step and rounds to an int. For
        // example, value 3 with step 1/2 gives round(1.5) = 2, and a missing step reads as 1/1.
        if (mCameraOptions == null || builder == null) {
            return false;
        }
        if (!mCameraOptions.exposureCorrectionSupported) {
            mExposureCorrectionValue = previousValue;
            return false;
        }
        Object temp = getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 1));
        Rational step = (Rational) temp;
        int value = Math.round(mExposureCorrectionValue * step.floatValue());
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value);
        return true;
    }

    /**
     * Walks the set, mapping each String, int or boolean param to a key from CameraSupport.findKey
     * and writing a value for it. Params of other types or without a key are skipped, and a
     * failure on one param is logged without stopping the loop.
     */
    public static void applyExtraParams(Set<ExtraParam> extraParams, CaptureRequest.Builder builder) {
        if (extraParams == null || builder == null) {
            return;
        }
        Iterator<ExtraParam> iterator = extraParams.iterator();
        while (iterator.hasNext()) {
            ExtraParam extraParam = iterator.next();
            try {
                CaptureRequest.Key key = null;
                Object defaultParam = null;
                if (extraParam instanceof StringExtraParam) {
                    key = CameraSupport.findKey(String.class, null);
                    if (key == null) {
                        continue;
                    }
                } else if (extraParam instanceof IntExtraParam) {
                    key = CameraSupport.findKey(int.class, null);
                    if (key == null) {
                        continue;
                    }
                    defaultParam = 0;
                } else if (extraParam instanceof BooleanExtraParam) {
                    key = CameraSupport.findKey(boolean.class, null);
                    if (key == null) {
                        continue;
                    }
                    defaultParam = Boolean.FALSE;
                } else {
                    continue;
                }

                builder.set(key, defaultParam);
            } catch (Exception exception) {
                logError("apply Extra Param null, fail!");
            }
        }
    }

    @Override
    public final void resetFocusMode() {
        // Restores the default AF mode through applyAfMode but leaves the regions made by a tap in
        // place. Errors are only logged.
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (previewRequestBuilder == null) {
                    return;
                }
                try {
                    applyAfMode(previewRequestBuilder);
                    applyRepeatingRequestSafely();
                } catch (Exception e) {
                    e.printStackTrace();
                    logDebug("resetFocusMode, cached mFocus!!!, error!");
                }
            }
        });
    }

    /**
     * Sends the builder as the repeating request with captureCallback. It returns quietly when the
     * builder or session is missing, or when onlyWhenStarted is set outside state 2. Access
     * failures become a CameraException with the given reason, and an IllegalStateException, which
     * a closed session throws, becomes code 6.
     */
    public final void applyRepeatingRequest(CaptureRequest.Builder builder, boolean onlyWhenStarted, int reason) {
        if (builder == null) {
            logError("applyRepeatingRequestBuilder error, builder is null!");
            return;
        }

        if (captureSession == null) {
            logError("applyRepeatingRequestBuilder error, mSession is null which means session has not been configured");
            return;
        }

        // Setting the trigger back to IDLE before each send keeps a START meant for a single
        // capture from repeating on every frame. It happens even when the send is skipped below.
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);

        if (onlyWhenStarted && mState != 2) {
            return;
        }
        try {
            captureSession.setRepeatingRequest(builder.build(), captureCallback, null);
        } catch (CameraAccessException e) {
            throw new CameraException(e, reason);
        } catch (IllegalStateException e) {
            throw new CameraException(6);
        }
    }

    public final void applyRepeatingRequestSafely() {
        try {
            // Used by the setters: it sends only in state 2, with reason 6.
            applyRepeatingRequest(previewRequestBuilder, true, 6);
        } catch (CameraException exception) {
            logError("applyRepeatingRequestBuilder Error!!");
            // Any failure stops the controller instead of reaching the scheduled caller.
            stopImmediately();
        }
    }

    public final void releaseCamera() {
        try {
            logDebug("onStopEngine: Clean up.Releasing camera.");
            // Close errors are logged, and the fields below are cleared regardless.
            cameraDevice.close();
            logDebug("onStopEngine: Clean up.Released camera.");
        } catch (Exception e) {
            logError("onStopEngine: Clean up.Exception while releasing camera." + e);
        }

        // Characteristics and options are dropped too, so the next onStart looks the camera up
        // again through collectCameraId.
        cameraDevice = null;
        cameraCharacteristics = null;
        mCameraOptions = null;
        previewRequestBuilder = null;
        logDebug("onStopEngine: Returning.");
    }

    /**
     * Sets the standard CONTROL_ENABLE_ZSL flag and, when findKey resolves the named vendor key,
     * writes 1 or 0 to it as well. It returns true for any non-null builder, so callers always
     * reissue the request.
     */
    public static boolean applyZsl(@NonNull CaptureRequest.Builder builder, boolean openZSL) {
        if (builder == null) {
            return false;
        }
        builder.set(CaptureRequest.CONTROL_ENABLE_ZSL, openZSL);
        CaptureRequest.Key<Integer> key = CameraSupport.findKey(int.class, "com.mediatek.control.capture.zsl.mode");
        if (key != null) {
            builder.set(key, openZSL ? 1 : 0);
        }

        return true;
    }
}
