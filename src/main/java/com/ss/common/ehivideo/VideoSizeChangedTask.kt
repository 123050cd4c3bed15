/*
 * Applies a reported video size and rescales the view, but only when both the reporting engine and
 * its callback are still the view's current ones.
 */
package com.ss.common.ehivideo

import com.ss.ttvideoengine.TTVideoEngine

class VideoSizeChangedTask(
    private val view: EhiVideoView,
    private val engine: TTVideoEngine,
    private val callback: EhiVideoEngineCallback,
    private val width: Int,
    private val height: Int
) : Runnable {
    override fun run() {
        if (view.engine !== engine || view.engineCallback !== callback) return
        view.videoWidth = width
        view.videoHeight = height
        view.applyVideoScale()
    }
}
