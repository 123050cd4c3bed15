package app.common.biz.video.layer.config

/** The order of the player's layers over the video: a higher index lies on top. */
object LayerZIndex {
    const val negativeFeedbackZIndex = 300
}
