package lib.base.video.player.layer.feedback

import android.view.View
import com.ss.common.ehivideo.layer.negativefeedback.NegativeFeedbackLayerView

/** The panel's confirm button: hands the chosen reason ids to the panel's callback. */
class FeedbackConfirmListener(private val view: NegativeFeedbackLayerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.callback?.confirm(view.selectedIds.toList())
    }
}

/** A click outside the panel's content: the panel's callback dismisses it. */
class FeedbackDismissListener(private val view: NegativeFeedbackLayerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.callback?.dismiss()
    }
}
