package app.common.ehi.video.layer

/** The order of the player's layers: a higher priority lies on top. */
object LayerPriority {
    fun feedbackPriority(): Int = 300
}
