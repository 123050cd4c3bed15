/*
 * Handles an engine error on the view only if its callback is still the current one. In that case
 * it releases the engine, then passes the error's code and internal code to the listener.
 */
package com.ss.common.ehivideo

import com.ss.ttvideoengine.utils.Error

class PlaybackErrorTask(
    private val view: EhiVideoView,
    private val callback: EhiVideoEngineCallback,
    private val error: Error
) : Runnable {
    override fun run() {
        if (view.engineCallback !== callback) return
        val errorListener = view.onPlaybackError
        view.releaseEngine(reset = true)
        errorListener?.invoke(error.code, error.internalCode)
    }
}
