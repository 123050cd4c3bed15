/*
 * Builds the gesture and scale detectors that the crop view feeds. Both share one forwarder, which
 * also receives double taps and is exposed as listener.
 */
package com.ss.common.cropper

import android.content.Context
import android.view.GestureDetector
import android.view.ScaleGestureDetector

class TouchGestureDetector(context: Context, callback: GestureCropForwarder) {
    var listener: CropGestureListener
        private set

    val gestureDetector: GestureDetector
    val scaleDetector: ScaleGestureDetector

    init {
        listener = callback
        scaleDetector = ScaleGestureDetector(context, ScaleListener(callback))
        // Quick scale is turned off, so a double-tap-and-drag does not zoom.
        scaleDetector.isQuickScaleEnabled = false

        gestureDetector = GestureDetector(context, GestureDetectorListener(callback)).apply {
            setOnDoubleTapListener(callback)
        }
    }
}
