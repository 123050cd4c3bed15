/*
 * Shows a refund message in the chat: its text, a claim button whose label and enabled state
 * follow a refund status, and an expiry line. bind draws a status that QuestionUtils.refundTicket
 * already holds. Otherwise it plays a looping spinner and requests a status, and it ignores the
 * answer if the holder has been bound to another item in the meantime. Each status is a pair of a
 * code and an expiry time in seconds, which updateStatusView turns into button, icon and expiry
 * text. A failed lookup shows a retry icon and a dialog, and tapping a claimable button runs
 * fetchRefundStatus.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket.EITicketRefundGetReq
import com.ss.android.common.utility.context.BaseApplication
import feed.list.FeedItem
import feed.holder.BaseViewHolder
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.common.track.TrackEvent
import lib.math.app.business.question.QuestionUtils
import lib.math.app.business.solving.chat.item.RefundTicketFailureConsumer
import lib.math.app.business.solving.chat.item.RefundTicketSuccessConsumer
import com.renvenia.android.h.intelligence.R
import lib.ui.base.view.util.ext.ViewUtils
import app.core.main.widget.dialog.helper.DialogHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [ChatRefundTicketViewItem]退币消息的ViewHolder
 *
 */
class ChatRefundTicketViewHolder(private val view: View) : BaseViewHolder<ChatRefundTicketViewItem>(view) {

    companion object {
        /**
         * Sends a refund-get request built from the item's question, refund and solution ids while
         * the spinner plays. The success and failure consumers receive this holder and take over
         * from there. The click event is logged only after the request is sent, so a context that
         * is not an ITrackHandler skips the log but never the request. Because this is an
         * extension declared in the companion, it can reach the holder's private views.
         */
        fun ChatRefundTicketViewHolder.fetchRefundStatus(
            item: ChatRefundTicketViewItem
        ) {
            showLoading()
            val req = EITicketRefundGetReq()
            req.questionID = item.questionId
            req.refundID = item.refundId
            req.solutionID = item.solutionId

            ViewUtils.async(Pb_I_Service.ticketRefundGetRxJava(req))
                .subscribe(
                    RefundTicketSuccessConsumer(this, item),
                    RefundTicketFailureConsumer(this))

            val activity = view.context as? ITrackHandler ?: return
            val questionId = item.questionId.toString()
            val solutionId = item.solutionId.toString()
            val params = LogParams()
            params.put("question_id", questionId)
            params.put("solution_id", solutionId)
            val event = TrackEvent.create("tickets_return_click")
            event.params.putAllIfNotExit(params)
            EventLogger.log(activity, event)
        }

        /**
         * Undoes showLoading: it stops and hides the spinner and restores the apply label that
         * showLoading cleared.
         */
        private fun ChatRefundTicketViewHolder.resetLoadingState() {
            lottieView.cancelAnimation()
            ViewUtils.hide(lottieView)
            claimBtn.setText(R.string.flutter_apply)
        }

        /**
         * Disables the claim button and shows the retry icon. Tapping the icon only re-enables the
         * button and hides the icon; it sends no new request. The dialog appears only when the
         * view's context is an Activity.
         */
        private fun ChatRefundTicketViewHolder.handleNetworkException() {
            claimBtn.isEnabled = false
            ViewUtils.show(retryView)
            ViewUtils.setClickListener(retryView) {
                claimBtn.isEnabled = true
                ViewUtils.hide(retryView)
            }

            val activity = view.context as? Activity ?: return
            DialogHelper.create(activity).show(networkExceptionText)
        }
    }

    private val refundErrorCode = 100103
    private val ticketErrorCode = 100108

    /** “申请”、“已领取”或“已过期” */
    private val claimBtn: TextView = view.findViewById(R.id.btn_claim_refund_ticket)
    private val lottieView: LottieAnimationView = view.findViewById(R.id.loading)
    private val retryView: ImageView = view.findViewById(R.id.retry_get_refund_status)
    private val refundExpireTime: TextView = view.findViewById(R.id.ticket_refund_expire_time)
    private val refundIcon: View = view.findViewById(R.id.refund_ticket_icon)

    /** The item most recently passed to bind. */
    private var boundItem: ChatRefundTicketViewItem? = null

    /**
     * Read once per holder from the application's resources, not from the view's context.
     */
    private val networkExceptionText = BaseApplication.instance.resources.getString(R.string.ui_standard_network_exception)

    /**
     * boundItem is set before the null check, so a null bind also makes any pending callback for
     * an earlier item discard its result.
     */
    override fun bind(data: ChatRefundTicketViewItem?) {
        boundItem = data
        // Clears any spinner left running from a request made for an earlier item.
        lottieView.cancelAnimation()
        ViewUtils.hide(lottieView)
        // A null item returns here, leaving the text and button as the previous bind left them.
        val item = data as ChatRefundTicketViewItem? ?: return
        view.findViewById<TextView>(R.id.ticket_refund_text).text = item.text

        // A status already held for this question id and refund id is drawn at once. Only when
        // none is held does the spinner loop and a request go out, and a null status in the reply
        // counts as a failed lookup.
        QuestionUtils.refundTicket.getRefundStatus(
            item.questionId,
            item.refundId
        )?.let { updateStatusView(it, item) } ?: run {
            lottieView.setAnimation("button_loading/button_loading_red.json")
            lottieView.repeatCount = ValueAnimator.INFINITE
            showLoading()

            QuestionUtils.refundTicket.requestRefundStatus(
                questionId = item.questionId,
                refundId = item.refundId,
                solutionId = item.solutionId
            ) { status ->
                // The holder may have been rebound to another item while the request was pending.
                if (boundItem !== item) return@requestRefundStatus
                resetLoadingState()

                if (status != null) {
                    updateStatusView(status, item)
                } else {
                    handleNetworkException()
                }
            }
        }
    }

    /**
     * Clears the button label so only the spinner shows. resetLoadingState or updateStatusView
     * sets a label again.
     */
    fun showLoading() {
        ViewUtils.show(lottieView)
        lottieView.playAnimation()
        claimBtn.text = null
    }

    /**
     * pair.second is an expiry time in seconds, where 0 means no time limit. For example, 90
     * becomes 90000 ms and is shown as month and day only, in the default locale.
     */
    fun updateStatusView(pair: Pair<Int, Long>, item: ChatRefundTicketViewItem) {
        // 3: received, 1: expired, anything else: can still be claimed
        when (pair.first) {
            3 -> {
                claimBtn.setText(R.string.flutter_received)
                claimBtn.isEnabled = false
                setRightIconShown(true)
                refundIcon.isEnabled = true
            }
            1 -> {
                claimBtn.setText(R.string.flutter_expired)
                claimBtn.isEnabled = false
                setRightIconShown(false)
                refundIcon.isEnabled = false
            }
            else -> {
                claimBtn.setText(R.string.flutter_apply)
                claimBtn.isEnabled = true
                // Only the claimable branch attaches a click handler, which calls
                // fetchRefundStatus for the item passed here; the other branches disable the
                // button instead.
                ViewUtils.setClickListener(claimBtn) {
                    fetchRefundStatus(item)
                }
                setRightIconShown(false)
                refundIcon.isEnabled = true
            }
        }
        // Every status hides the retry icon, so a successful lookup clears the mark of an earlier
        // failure.
        ViewUtils.hide(retryView)
        refundExpireTime.text = if (pair.second == 0L) {
            refundExpireTime.context.getString(R.string.flutter_without_time_limit)
        } else {
            val time = SimpleDateFormat("MM/dd", Locale.getDefault()).format(Date(pair.second * 1000L))
            refundExpireTime.context.getString(R.string.flutter_expires_at, time)
        }
    }

    /**
     * Only the received status passes true, which places right_icon on the button and aligns its
     * text left. false clears all compound drawables and centers the label.
     */
    fun setRightIconShown(show: Boolean) {
        if (show) {
            ViewUtils.setDrawables(claimBtn, R.drawable.right_icon, null, null, null)
            claimBtn.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            claimBtn.setCompoundDrawables(null, null, null, null)
            claimBtn.gravity = Gravity.CENTER
        }
    }
}
