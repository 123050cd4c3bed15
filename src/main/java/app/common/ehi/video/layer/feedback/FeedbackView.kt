package app.common.ehi.video.layer.feedback

import android.os.Bundle

/** The player's like/dislike view, as its layer drives it. */
interface FeedbackView {
    var callback: FeedbackCallback?

    /** 0 hidden, 1 showing, 2 hiding. */
    var showStatus: Int

    /** Shows the feedback already given for the video in [data]. */
    fun bindStatus(data: Bundle)

    fun animateOut(animate: Boolean)

    fun animateIn(animate: Boolean)

    fun reset()
}
