/*
 * Inflates the ask-again panel into itself. Once initAskAgain is called, the panel's button logs a
 * change_tutor_click event with the question id and asks the feedback helper to change tutor. The
 * button stays disabled while that work runs in the activity's lifecycle coroutine scope, and is
 * re-enabled after changeTutor returns.
 */
package com.pribelor.business.solving.chat.legacy.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import app.common.android.ui.base.view.ViewUtils
import com.tracker.event.EventBuilder
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackHelper
import com.welsato.common.track.EventLogger
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.launch

class AskAgainPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is true, so the inflated children become children of this view;
        // initAskAgain's findViewById lookups depend on this running first.
        LayoutInflater.from(context).inflate(R.layout.chat_ask_again_panel_layout, this, true)
    }

    fun initAskAgain(feedbackHelper: FeedbackHelper?) {
        // Show the button label on a single line.
        val askItAgain = findViewById<FlatButton>(R.id.ask_it_again)
        askItAgain.text = findViewById<FlatButton>(R.id.ask_it_again).text.toString().replace("\n", "")
        val askItAgain2 = findViewById<FlatButton>(R.id.ask_it_again)
        if (askItAgain2 != null) {
            ViewUtils.onClick(askItAgain2) { view ->
                view.isEnabled = false
                if (feedbackHelper != null) {
                    val activity: BaseActivity? = feedbackHelper.activity
                    if (activity != null) {
                        // The work is tied to the activity's lifecycle, so it is cancelled when
                        // the activity is destroyed.
                        activity.lifecycleScope.launch {
                            val questionId = feedbackHelper.questionId.toString()
                            val event = EventBuilder.create("change_tutor_click")
                            event.params["question_id"] = questionId
                            EventLogger.log(activity, event)
                            // Passes false as the third argument, where RateStatusView passes true
                            // for the same call.
                            feedbackHelper.changeTutor(activity.currentPageInfo, emptyList(), false, "")
                            // Re-enabling only after changeTutor finishes means repeated taps
                            // cannot start overlapping requests.
                            view.isEnabled = true
                        }
                    }
                }
            }
        }
    }
}
