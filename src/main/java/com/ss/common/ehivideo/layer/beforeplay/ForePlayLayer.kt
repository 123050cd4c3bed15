package com.ss.common.ehivideo.layer.beforeplay

import app.core.video.player.layer.beforeplay.ForePlayCallback

/**
 * The layer behind the before-play view: it holds the video to play, the host it sits in, and
 * whether the page holds playing back for now.
 */
open class ForePlayLayer(private val intercept: () -> Boolean = { false }) : ForePlayCallback {
    class PlayEntity(val videoSource: String?)

    var bindPlayEntity: PlayEntity = PlayEntity(null)
    var layerHost: Any? = null

    fun interceptPlay(): Boolean = intercept()
}
