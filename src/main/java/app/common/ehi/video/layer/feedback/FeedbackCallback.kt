package app.common.ehi.video.layer.feedback

/** Told which feedback the viewer clicked: 0 the prompt, 1 like, 2 dislike. */
interface FeedbackCallback {
    fun onFeedbackClick(status: Long)
}
