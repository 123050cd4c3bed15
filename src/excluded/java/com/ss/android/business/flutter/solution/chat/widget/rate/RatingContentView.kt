/*
 * Wires the two rating icons, the option panel and the change-tutor button inside an
 * already-inflated layout, finding each child through a per-view id cache. bind must run first: it
 * stores the ticket index and rating type, then attaches click listeners that call submitRating.
 * For QA_CARD, submitRating opens a rating popup; for CHAT, it marks the chosen icon and fills the
 * option view. The host activity supplies the fragment manager for popups. Through
 * getFeedbackHelper, it also supplies the question id that showChangeTutor logs before opening the
 * tutor popup.
 */
package com.ss.android.business.flutter.solution.chat.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsato.common.track.ITrackHandler
import com.ss.android.business.flutter.solution.chat.ChatActivity
import com.ss.android.business.history.HistoryDetailActivity
import com.ss.commonbusiness.context.BaseActivity
import lib.app.base.business.main.R
import lib.app.base.business.main.page.chat.feedback.ChatRatingState
import lib.app.base.business.main.page.chat.feedback.RatingPopupFactory
import lib.app.base.business.main.page.chat.feedback.TutorPopupFactory
import lib.app.base.business.main.page.chat.rating.widget.RateSubmitHandler
import lib.app.base.business.main.page.chat.rating.widget.RatingType
import lib.app.base.ui.hide
import lib.app.base.ui.setVisible
import lib.track.event.log.EventLogger2

/*
实现评分的内容，不包括外部任何布局和背景，只是单纯的评分内容。
 */
class RatingContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Created lazily by findViewCached and maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var submitCallback: ((Boolean) -> Unit)? = null
    /**
     * Read by submitRating to choose how a click is handled; bind overwrites it.
     */
    var ratingType: RatingType = RatingType.CHAT
    /**
     * Passed to the rating popup, option loading and tutor popup; bind sets it.
     */
    var ticketIndex = 0

    fun setAskItAgainVisibility(isVisible: Boolean) {
        findViewCached<ConstraintLayout>(R.id.rating_bottom)?.setVisible(isVisible)
    }

    fun setSubmitCallback(callback: (isLike: Boolean) -> Unit) {
        submitCallback = callback
    }

    fun clearBackground() {
        // The background is removed, then only the top padding is zeroed while left, right and
        // bottom are kept; an absent container is left alone.
        val container = findViewCached<RelativeLayout>(R.id.rating_container)
        container?.background = null
        container ?: return
        container.setPadding(container.paddingLeft, 0, container.paddingRight, container.paddingBottom)
    }

    fun setTicketCount(ticketCount: Int?) {
        if (ticketCount == null) {
            val remainTicket = findViewCached<TextView>(R.id.rating_ticket_count)
            remainTicket?.hide()
        } else {
            val remainTicket = findViewCached<TextView>(R.id.rating_ticket_count)
            // A null count hides the label. Any negative count is shown as "--", so -1 gives "--"
            // and 3 gives "3" inside the formatted string.
            val count = if (ticketCount >= 0) "$ticketCount" else "--"
            remainTicket?.text =
                context.getString(R.string.flutter_available_tickets, count)
        }
    }

    fun bind(ticketCount: Int?, ticketIndex: Int, lType: RatingType) {
        setTicketCount(ticketCount)
        this.ticketIndex = ticketIndex
        this.ratingType = lType

        // Each icon's listener submits its own choice and then clears the other icon's selected
        // state.
        findViewCached<RatingIconContainer>(R.id.rating_awesome)?.apply {
            this.setup(true, ratingType)
            this.setOnClickListener {
                submitRating(true)
                findViewCached<View>(R.id.rating_terrible)?.isSelected = false
            }
        }
        findViewCached<RatingIconContainer>(R.id.rating_terrible)?.apply {
            setup(false, ratingType)
            this.setOnClickListener {
                submitRating(false)
                findViewCached<View>(R.id.rating_awesome)?.isSelected = false
            }
        }
        findViewCached<TextView>(R.id.ask_it_again)?.apply {
            this.setOnClickListener { showChangeTutor(this@RatingContentView) }
        }
    }

    fun submitRating(isLike: Boolean) {
        when (ratingType) {
            // QA_CARD only opens the rating popup, and only when the context is a BaseActivity; no
            // icon is marked selected here.
            RatingType.QA_CARD -> {
                (context as? BaseActivity)?.let {
                    RatingPopupFactory.createRatingPopup(ticketIndex, isLike)
                        .show(it.supportFragmentManager, "rate")
                }
            }
            RatingType.CHAT -> {
                // CHAT marks the tapped icon selected, loads options for this ticket, shows them
                // for the chosen side and installs a new submit handler tied to this view and
                // choice on every click.
                val icon = findViewCached<View>(if (isLike) R.id.rating_awesome else R.id.rating_terrible)
                icon?.isSelected = true
                findViewCached<RateOptionView>(R.id.rate_option_view)?.let { optionView ->
                    optionView.loadOptions(ticketIndex, false)
                    optionView.updateVisibility(isLike, isLoadPopUpViews = true)
                    optionView.setSubmitHandler(RateSubmitHandler(optionView, this, isLike))
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Only ChatActivity and HistoryDetailActivity provide rating state; any other host yields
     * null.
     */
    private fun getFeedbackHelper(): ChatRatingState? {
        return when (context) {
            is ChatActivity -> (context as ChatActivity).ratingState
            is HistoryDetailActivity -> (context as HistoryDetailActivity).ratingPresenter
            else -> null
        }
    }

    private fun getQuestionId(): String {
        // Falls back to an empty id when the host provides no rating state.
        return getFeedbackHelper()?.let { it.questionId.toString() } ?: ""
    }

    companion object {
        /**
         * Does nothing unless the view's context is a BaseActivity; that activity is also passed
         * to track as an ITrackHandler.
         */
        fun showChangeTutor(view: RatingContentView) {
            (view.context as? BaseActivity)?.let {
                val pairs = arrayOf<Pair<String, Any?>>("question_id" to view.getQuestionId())
                val logger = EventLogger2.obtain("change_tutor_click")
                // only non-null values are reported
                for ((key, value) in pairs) {
                    if (value != null) {
                        logger.params.values.put(key, value)
                    }
                }
                logger.track(it as ITrackHandler)
                TutorPopupFactory.createTutorPopup(view.ticketIndex)
                    .show(it.supportFragmentManager, "change_tutor")
            }
        }
    }

    /**
     * A cached null counts as a miss, so an id missing from the layout is searched again on each
     * call; as? returns null when the view has a different type.
     */
    private inline fun <reified T : View> findViewCached(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as? T
    }
}
