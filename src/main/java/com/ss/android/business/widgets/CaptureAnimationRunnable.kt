package com.ss.android.business.widgets

import com.ss.android.business.main.AnimationEndCallback

/** Posted after the take-photo layout pass; starts recording both tab states' positions. */
class CaptureAnimationRunnable(
    private val widget: MainFragmentTabWidget,
    private val endRunnable: AnimationEndCallback
) : Runnable {
    override fun run() {
        MainFragmentTabWidget.runTakePhotoCapture(widget, endRunnable)
    }
}
