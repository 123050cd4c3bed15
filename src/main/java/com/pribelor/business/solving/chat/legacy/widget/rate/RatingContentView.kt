/*
 * Shows a rating area with a positive and a negative icon, a ticket count and an "ask it again"
 * action. The view gets its data through `bind`, which must run first: it stores the source type
 * and the layout type and attaches the click handlers. Tapping an icon calls `showOptionView`. In
 * CHAT layout, an inline `RateOptionView` collects reasons and submits them through
 * `FeedbackHelper.rate`. In QA_CARD layout, it opens a `RateDialog`. The callbacks set by
 * `setSubmitCallback` report when a CHAT submission starts and whether it succeeded.
 */
package com.pribelor.business.solving.chat.legacy.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.chat.asktutor.AskTutorActivity
import com.pribelor.business.solving.chat.legacy.changetutor.ChangeTutorDialog
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackHelper
import com.pribelor.business.solving.chat.legacy.changetutor.RateDialog
import com.pribelor.business.solving.page.IRatePage
import com.welsato.common.track.EventLogger
import com.ss.android.business.web.utils.SoftHideKeyBoardUtil
import com.ss.commonbusiness.context.BaseActivity
import com.tracker.event.EventBuilder
import com.ss.android.common.utility.utils.findActivity
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.utility.extension.setVisibleOrGone
import core.solving.business.tutor.chat.legacy.panel.close
import database.entity.Type
import kotlinx.coroutines.launch

/**
 * @Description
 * 评价chat
 */
class RatingContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    private var sourceType: Int = 0
    private var submitResultCallback: ((Boolean) -> Unit)? = null
    private var startSubmitCallback: (() -> Unit)? = null
    private var layoutType = RatingLayoutType.CHAT

    init {
        Type.POSITIVE.ordinal
    }

    /**
     * This is an empty string when there is no helper or no question id. That value is then sent
     * as the `question_id` event parameter.
     */
    private val questionId: String
        get() = feedbackHelper?.questionId?.toString() ?: ""

    /**
     * If nothing was assigned, the getter asks the hosting `IRatePage` context for a helper. It
     * does not store that result in the field, so each read asks the page again. It is null when
     * the context is not an `IRatePage`.
     */
    var feedbackHelper: FeedbackHelper? = null
        get() {
            var helper = field
            if (helper == null) {
                val page = (context as? IRatePage)
                helper = page?.provideFeedbackHelper()
            }
            return helper
        }

    /**
     * This removes the container background and its top padding, keeping the left, right and
     * bottom padding.
     */
    fun clearRatingBackground() {
        findViewById<RelativeLayout>(R.id.rating_container)?.apply {
            background = null
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
    }

    fun setAskItAgainVisibility(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.rating_bottom)?.setVisibleOrGone(visible)
    }

    fun setSubmitCallback(onStartSubmit: () -> Unit = {}, onSubmitResult: (Boolean) -> Unit) {
        submitResultCallback = onSubmitResult
        startSubmitCallback = onStartSubmit
    }

    /**
     * A null count hides the label. A negative count is shown as "--" and any other count as its
     * number: for example, -1 shows "--" and 3 shows "3".
     */
    fun setTicketCount(remainingTicket: Int?) {
        if (remainingTicket == null) {
            findViewById<TextView>(R.id.rating_ticket_count)?.setGone()
        } else {
            findViewById<TextView>(R.id.rating_ticket_count)?.apply {
                text = this@RatingContentView.context.getString(
                    R.string.flutter_available_tickets,
                    if (remainingTicket >= 0) "$remainingTicket" else "--"
                )
            }
        }
    }

    /**
     * The source type and layout type are stored before the listeners are attached, because
     * `showOptionView` and the icon `setup` calls read them. Calling this again replaces every
     * click listener.
     */
    fun bind(remainingTicket: Int?, sourceType: Int, layoutType: RatingLayoutType) {
        setTicketCount(remainingTicket)
        this.sourceType = sourceType
        this.layoutType = layoutType
        (findViewById<View>(R.id.rating_awesome) as? RatingIconContainer)?.apply {
            setup(true, this@RatingContentView.layoutType)
            Type.POSITIVE.ordinal
            // Tapping one icon clears the selection on the other, so at most one icon is selected.
            setOnClickListener {
                SoftHideKeyBoardUtil.hideKeyboard(this@RatingContentView)
                showOptionView(true)
                this@RatingContentView.findViewById<View>(R.id.rating_terrible)?.isSelected = false
            }

        }
        (findViewById<View>(R.id.rating_terrible) as? RatingIconContainer)?.apply {
            setup(false, this@RatingContentView.layoutType)
            Type.NEGATIVE.ordinal
            setOnClickListener {
                SoftHideKeyBoardUtil.hideKeyboard(this@RatingContentView)
                showOptionView(false)
                this@RatingContentView.findViewById<View>(R.id.rating_awesome)?.isSelected = false
            }
        }
        findViewById<TextView>(R.id.ask_it_again)?.apply {
            setOnClickListener {
                SoftHideKeyBoardUtil.hideKeyboard(this@RatingContentView)
                // 先关闭键盘和底部弹层，再延时弹窗
                (this@RatingContentView.findActivity() as? AskTutorActivity)?.bottomSheetBehavior.close()
                // `showChangeTutorDialog` does nothing if the context is not a `BaseActivity`.
                this@RatingContentView.postDelayed({
                    showChangeTutorDialog(this@RatingContentView)
                }, 200L)
            }
        }
    }

    /**
     * In CHAT layout, this selects the tapped icon and configures the inline option view. Solution
     * and question ids fall back to 0 when there is no helper. In QA_CARD layout, it only opens
     * the dialog, so no icon is marked selected here.
     */
    fun showOptionView(optionPositive: Boolean) {
        when (layoutType) {
            RatingLayoutType.CHAT -> {
                findViewById<View>(
                    if (optionPositive) {
                        R.id.rating_awesome
                    } else {
                        R.id.rating_terrible
                    }
                )?.isSelected = true
                val optionView = findViewById<View>(R.id.rate_option_view) as? RateOptionView
                optionView?.apply {
                    initData(
                        sourceType, false, feedbackHelper?.solutionId ?: 0,
                        feedbackHelper?.questionId ?: 0
                    )
                    show(optionPositive, true)
                    // If there is no helper, the submit does nothing and the button stays enabled.
                    setSubmitHandler { btn, reasons ->
                        val helper = feedbackHelper ?: return@setSubmitHandler
                        // The polarity is read from the option view when submitting, not from the
                        // icon that opened it.
                        val elPairs = this.isPositive
                        btn.apply {
                            // The button is disabled while the request runs, which blocks repeat
                            // submissions. It is enabled again after the result callback.
                            isEnabled = false
                            // The coroutine runs in the helper activity's lifecycle scope. If that
                            // lifecycle is destroyed, the coroutine is cancelled, and then neither
                            // the result callback nor the re-enable runs.
                            helper.activity.lifecycleScope.launch {
                                startSubmitCallback?.invoke()
                                val success =
                                    helper.rate(
                                        elPairs,
                                        reasons,
                                        null,
                                        mOtherReasonContent
                                    )
                                submitResultCallback?.invoke(success)
                                btn.isEnabled = true
                            }
                        }
                    }
                }
            }

            RatingLayoutType.QA_CARD -> {
                // If the context is not a `BaseActivity`, nothing is shown.
                val activity = context as? BaseActivity ?: return
                val dialogFragment = RateDialog.newInstance(
                    sourceType, optionPositive, feedbackHelper
                )
                dialogFragment.show(activity.supportFragmentManager, "rate")
            }
        }
    }

    companion object {

        /**
         * This logs a `change_tutor_click` event with the question id, then shows the change-tutor
         * dialog. The ids fall back to 0 when there is no helper.
         */
        private fun showChangeTutorDialog(view: RatingContentView) {
            val activity = view.context as? BaseActivity ?: return
            val event = EventBuilder.create("change_tutor_click")
            event.params["question_id"] = view.questionId
            EventLogger.log(activity, event)
            ChangeTutorDialog.newInstance(
                view.sourceType,
                view.feedbackHelper?.solutionId ?: 0,
                view.feedbackHelper?.questionId ?: 0
            ).show(activity.supportFragmentManager, "change_tutor")
        }
    }

}
