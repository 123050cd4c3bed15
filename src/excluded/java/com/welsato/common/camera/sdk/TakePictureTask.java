/*
 * Runnable that performs one still capture for a Camera2Controller. It fills a PictureResult with
 * rotation, size, facing and format, builds a capture request from the current preview settings,
 * then hands both to a PictureRecorder. The recorder's listener plays the shutter sound and
 * delivers the result or an error to the controller's callbacks.
 */
package com.welsato.common.camera.sdk;

import android.hardware.camera2.CaptureRequest;

import java.util.Set;

public final class TakePictureTask implements Runnable {
    public final Camera2Controller controller;
    public final boolean useYuv;
    public final Set extraParams;

    @Override
    public final void run() {
        String message = "takePicture inside, isTaking: " + controller.isTakingPicture() + "; isZSD：" + controller.mOpenZSD;
        controller.logDebug(message);
        // A request made while a capture is in progress or while preview is disabled is dropped
        // without any callback.
        if (!controller.isTakingPicture() && controller.mPreviewEnabled) {
            PictureResult result = new PictureResult();
            // mPictureRotation of -1 means no fixed rotation, so the rotation is computed with
            // offset(0, 2) instead.
            result.rotation = controller.mPictureRotation == -1 ? controller.offset(0, 2) : controller.mPictureRotation;
            result.size = controller.mCaptureSize;
            result.facing = controller.mFacing;
            // The format must match the reader chosen when the recorder is built:
            // mYuvPictureFormat goes with yuvPictureReader, otherwise pictureFormat goes with
            // pictureReader.
            result.format = useYuv ? controller.mYuvPictureFormat  : controller.pictureFormat;
            CaptureRequest.Builder builder;

            try {
                builder = controller.cameraDevice.createCaptureRequest(2);
                // Copies the preview builder's current parameters onto the capture request so the
                // photo uses the same settings; any extra params are applied after this step.
                controller.applyAllParameters(builder, controller.previewRequestBuilder, false);

                if (extraParams != null) {
                    controller.logDebug("takePicture inside, apply Extra picture Params");
                    controller.applyExtraParams(extraParams, builder);
                }

                controller.mPictureRecorder = new PictureRecorder(controller, result, new GuardManagerHolder.SessionListener() {
                    @Override
                    public void onDisconnected() {
                        controller.logDebug("performance_log, onPictureShutter");
                        // The listener's onDisconnected serves as the shutter event, and onShutter
                        // receives true only when the controller is not playing the sound itself.
                        if (controller.mPlaySounds) {
                            controller.playShutterSound();
                        }

                        controller.mCameraCallbacks.onShutter(!controller.mPlaySounds);
                    }

                    @Override
                    public void onCameraReleased(PictureResult result) {
                        controller.logDebug("performance_log, onPictureResult");
                        // The recorder reference is cleared before dispatching, on both the
                        // success path and the failure path.
                        controller.mPictureRecorder = null;
                        if (result != null && result.data != null) {
                            controller.mCameraCallbacks.dispatchOnPictureTaken(result);
                        } else {
                            // A missing result or missing data is reported with reason 7, the same
                            // reason used when building or starting the capture throws.
                            controller.dispatchError(new CameraException(7));
                        }
                    }
                }, builder, useYuv ?  controller.yuvPictureReader :  controller.pictureReader);
                controller.mPictureRecorder.take();
            } catch (Exception e) {
                e.printStackTrace();
                controller.dispatchError(new CameraException(7));
            }
        }
    }

    public TakePictureTask(Camera2Controller controller, boolean useYuv, Set extraParams) {
        this.controller = controller;
        this.useYuv = useYuv;
        this.extraParams = extraParams;
    }
}
