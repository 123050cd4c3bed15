/*
 * Fills an already laid-out rating row from a good or bad rating, switching the rate_status text
 * and its compound drawable between the awesome and terrible variants. For a good rating
 * ask_it_again is hidden. For a bad rating with showAskAgain set, it is shown and wired to log
 * change_tutor_click and call changeTutor through the feedback helper. In every case the divider's
 * visibility follows the visible flag. Nothing is inflated here, so the rate_status, ask_it_again
 * and divider children must come from the enclosing layout.
 */
package com.pribelor.business.solving.chat.legacy.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import app.common.android.ui.base.view.ViewUtils
import com.tracker.event.EventBuilder
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackHelper
import com.welsato.common.track.EventLogger
import kotlinx.coroutines.launch

class RateStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * visible and showAskAgain default to true, so callers passing only the rating and helper get
     * a visible divider and, for a bad rating, the ask-again control.
     */
    fun initData(isGood: Boolean, feedbackHelper: FeedbackHelper?, visible: Boolean = true, showAskAgain: Boolean = true) {
        if (isGood) {
            val ratingStatus = findViewById<TextView>(R.id.rate_status)
            if (ratingStatus != null) {
                ratingStatus.setText(R.string.flutter_awesome)
            }
            if (ratingStatus != null) {
                ViewUtils.setCompoundDrawables(ratingStatus, null, null, R.drawable.awesome_rate_small, null)
            }
            val askAgain = findViewById<TextView>(R.id.ask_it_again)
            if (askAgain != null) {
                ViewUtils.hide(askAgain)
            }
        } else {
            val ratingStatus2 = findViewById<TextView>(R.id.rate_status)
            if (ratingStatus2 != null) {
                ratingStatus2.setText(R.string.flutter_terrible)
            }
            if (ratingStatus2 != null) {
                ViewUtils.setCompoundDrawables(ratingStatus2, null, null, R.drawable.terrible_rate_small, null)
            }
            // With showAskAgain false, ask_it_again keeps whatever visibility it already had,
            // since this branch never hides it.
            if (showAskAgain) {
                val askAgain2 = findViewById<TextView>(R.id.ask_it_again)
                ViewUtils.show(askAgain2)
                // Without a feedbackHelper the control is still shown, but it gets no click
                // handler from here.
                if (feedbackHelper != null) {
                    ViewUtils.onClick(askAgain2) { view: View ->
                        view.isEnabled = false
                        feedbackHelper.activity.lifecycleScope.launch {
                            val activity = feedbackHelper.activity
                            val questionId = feedbackHelper.questionId.toString()
                            val event = EventBuilder.create("change_tutor_click")
                            event.params["question_id"] = questionId
                            EventLogger.log(activity, event)
                            // Passes true as the third argument, whereas AskAgainPanelView passes
                            // false.
                            feedbackHelper.changeTutor(feedbackHelper.activity.currentPageInfo, emptyList(), true, "")
                            view.isEnabled = true
                        }
                    }
                }
            }
        }
        val view = findViewById<View>(R.id.divider)
        // GONE rather than INVISIBLE, so a hidden divider takes up no space in the row.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
