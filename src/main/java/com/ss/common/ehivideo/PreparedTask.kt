package com.ss.common.ehivideo

import com.ss.ttvideoengine.TTVideoEngine

/**
 * Posted when the engine is prepared. It runs on the view's thread and changes no view state.
 */
class PreparedTask(
    private val view: EhiVideoView,
    private val engine: TTVideoEngine,
    private val callback: EhiVideoEngineCallback
) : Runnable {
    override fun run() {
        // Preparation needs no further handling; the current engine is only read.
        val currentEngine = view.engine
    }
}
