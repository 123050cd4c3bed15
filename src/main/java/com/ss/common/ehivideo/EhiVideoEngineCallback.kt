/*
 * Forwards engine error, prepared and size-change callbacks to the view by posting one task per
 * event onto the view's UI queue. Each task carries this callback instance so it can tell whether
 * it still belongs to the view's current engine.
 */
package com.ss.common.ehivideo

import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.utils.Error

class EhiVideoEngineCallback(
    private val view: EhiVideoView
) : VideoEngineCallback {
    override fun onError(error: Error) {
        view.post(PlaybackErrorTask(view, this, error))
    }

    override fun onPrepared(engine: TTVideoEngine) {
        view.post(PreparedTask(view, engine, this))
    }

    override fun onVideoSizeChanged(
        engine: TTVideoEngine,
        width: Int,
        height: Int
    ) {
        view.post(VideoSizeChangedTask(view, engine, this, width, height))
    }
}
