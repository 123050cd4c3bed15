package com.ss.common.cropper

/**
 * Once the image has settled over the crop window, the window is reported as changed.
 */
class CropAnimationListener(private val view: GestureCropImageView) : MatrixAnimation.AnimationListener {
    override fun onAnimationUpdate(ratio: Float?) {}

    override fun onAnimationEnd() {
        view.handleCropWindowChanged(false)
    }
}
