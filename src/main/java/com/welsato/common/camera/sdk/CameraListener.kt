package com.welsato.common.camera.sdk

import app.library.common.camera.model.CameraOptions

/**
 * Part of the camera device stand-in: what a page hears from [CameraView]; each callback does
 * nothing unless the page overrides it.
 */
abstract class CameraListener {
    open fun onCameraOpened(options: CameraOptions) {}

    open fun onCameraClosed() {}

    open fun onCameraError(exception: CameraException) {}

    /** The camera failed to open again after [CameraView.reopenCamera]. */
    open fun onCameraReOpenFailed() {}

    open fun onPictureTaken(result: PictureResult) {}
}
