/*
 * Shows a bottom-sheet popup for one message that offers emoji reactions, action rows chosen by
 * integer codes from the "options" argument, and an inline report form. The companion factory
 * stores the options and ids in the arguments Bundle and assigns the callbacks. createContent then
 * inflates the layout, wires the emoji row and each option row, and passes every tap back through
 * itemClickListener with the matching code. Tapping the report row while the network is available
 * builds a ReportReasonView and animates it in. Selected reasons are submitted on a coroutine
 * scope, which dismiss cancels together with the reason listener and the animator.
 */
package com.ss.android.business.community.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.renvenia.android.h.intelligence.R
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.community.settings.CommunitySettings
import app.base.common.ui.core.ext.isErrorResp as checkBaseResp
import ui.click.setOnClickBlock as clickWithInterval
import com.ss.android.common.utility.extension.hide
import app.base.common.ui.core.ext.isSuccessResp as isBaseRespSuccess
import com.ss.android.common.utility.extension.show
import com.ss.android.business.community.widget.ReportReasonView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.infrastructure.emoji.EmojiStorage
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import app.core.main.widget.dialog.helper.DialogHelper
import com.ss.android.ui_standard.emoji.EmojiInfo
import com.ss.android.ui_standard.emoji.EmojiListView
import kotlin.Pair
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageReplyDialog : BaseBottomSheetPopupFragment() {

    /**
     * Receives the code of the tapped row: 4, 0, -1, 1 or 2. Code 3 (report) is handled inside the
     * dialog and never reaches this listener.
     */
    var itemClickListener: (Int) -> Unit = {}
    /**
     * Called after EmojiStorage.recordUsage has been given the tapped emoji.
     */
    var emojiClickListener: (EmojiInfo) -> Unit = {}
    /**
     * Receives the dialog itself, so the caller can act on it, for example by dismissing it.
     */
    var emojiMoreClicklistner: (MessageReplyDialog) -> Unit = {}

    /**
     * Created lazily on first use. dismiss calls cancel, which creates the scope even if no report
     * was ever sent.
     */
    private val scope by lazy { MainScope() }
    /**
     * Invoked on the main thread with the request outcome and the submitted reason ids. It is not
     * invoked when the selection is empty or after the scope is cancelled.
     */
    var reportCallback: ((Boolean, List<Long>) -> Unit)? = null
    /**
     * The host frame received in createContent. The report form is added here, after the message
     * content.
     */
    private var container: FrameLayout? = null
    private var reportView: ReportReasonView? = null
    /**
     * The inflated message content, assigned after onContentAdded. Its measured size drives the
     * report slide-in.
     */
    private var rootView: View? = null
    /**
     * Kept so dismiss can stop a slide-in that has not finished.
     */
    private var animator: Animator? = null
    /**
     * Registered only when the reason list was empty at the moment the report form opened. The
     * first update that finds reasons unregisters the listener and fills the form, so it acts on
     * at most one non-empty list.
     */
    private val reasonChangeListener: () -> Unit = {
        val reasons = CommunitySettings.getCommentReasonList()
        if (reasons.isNotEmpty()) {
            unregisterReasonListener()
            reportView?.setReportReasons(reasons)
        }
    }

    /**
     * Super runs first, then cleanup of the listener, the scope and the animation. A cancelled
     * coroutine skips its main-thread result block through the isActive check.
     */
    override fun dismiss() {
        super.dismiss()
        unregisterReasonListener()
        scope.cancel()
        animator?.cancel()
    }

    /**
     * Uses the same registration call as initReportView, but with false in place of true.
     */
    private fun unregisterReasonListener() {
        CommunitySettings.registerReportCommentReasonListener(reasonChangeListener, false)
    }

    /**
     * Posted to the main thread because it is called from the IO coroutine in reportReasonList.
     * Nothing is shown when no activity is on top.
     */
    private fun showNetError() {
        MainThreadHandler.postToMainThread {
            ActivityStack.getTopActivity()?.let {
                DialogHelper.create(it)
                    .showError(it.getString(R.string.ui_standard_network_exception))
            }
        }
    }

    fun getContentHeight(): Int = 0

    /**
     * Builds a new report form each time the report row is tapped. The ids come from the
     * arguments, and a missing id or Bundle yields 0.
     */
    private fun initReportView() {
        val reportView = (View.inflate(
            BaseApplication.getInst(),
            R.layout.community_report_reason_layout,
            null
        ) as ReportReasonView)
        val commentId = arguments?.getLong("comment_id", 0) ?: 0L
        val chatId = arguments?.getLong("chat_id", 0) ?: 0L
        // Submit sends the selected reasons, while done closes the whole dialog.
        reportView.setSubmitClickListener { reportReasonList(chatId, commentId, it) }
        reportView.setDoneClickListener { dismiss() }
        reportView.setReportReasons(CommunitySettings.getCommentReasonList())
        this@MessageReplyDialog.reportView = reportView
        // If settings have no reasons yet, the form starts empty and reasonChangeListener fills it
        // later.
        if (CommunitySettings.getCommentReasonList().isEmpty()) {
            CommunitySettings.registerReportCommentReasonListener(reasonChangeListener, true)
        }
        reportView.show()
        // Full width and wrap-content height, pinned to the bottom of the container.
        container?.addView(reportView, FrameLayout.LayoutParams(-1, -2).apply {
            gravity = Gravity.BOTTOM
            bottomMargin = -2147483647
        })

        // Measures the form against the content's width and getMaxHeight, so its height is known
        // before the animation starts. If rootView is null, no measuring or animation happens.
        reportView.let { cv ->
            rootView?.let { parent ->
                cv.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        parent.measuredWidth,
                        View.MeasureSpec.AT_MOST
                    ),
                    View.MeasureSpec.makeMeasureSpec(getMaxHeight(), View.MeasureSpec.AT_MOST)
                )
                val maxH = cv.measuredHeight
                // This is the content height left over beside the form, clamped at zero. For
                // example, 600 px of content and a 450 px form give minH 150, while a 700 px form
                // gives 0.
                val minH = max(0, parent.measuredHeight - maxH)
                // Fixes the layout height to the measured value before the animation runs.
                cv.layoutParams?.height = cv.measuredHeight
                // Runs a fraction from 0 to 1 over 400 ms. The update, start and end listener
                // classes each get this dialog, the form, maxH, the content view and minH, and
                // they apply the animation to those views.
                animator = ValueAnimator.ofFloat(0F, 1F)
                    .apply {
                        duration = 400
                        addUpdateListener(
                            ReportAnimatorUpdateListener(
                                this@MessageReplyDialog,
                                cv,
                                maxH,
                                parent,
                                minH
                            )
                        )
                        addListener(
                            ReportAnimatorStartListener(
                                this@MessageReplyDialog,
                                cv,
                                maxH,
                                parent,
                                minH
                            )
                        )
                        addListener(
                            ReportAnimatorEndListener(
                                this@MessageReplyDialog,
                                cv,
                                maxH,
                                parent,
                                minH
                            )
                        )
                        start()
                    }
            }
        }
    }

    override fun createContent(container: FrameLayout) {
        this.container = container
        val contentView = View.inflate(
            container.context,
            R.layout.community_message_reply_layout,
            null
        )
        val emojiListView = contentView.findViewById<EmojiListView>(R.id.emoji_list_view)
        emojiListView.setItemCreateCallback {
            val emojiView = TextView(container.context)
            emojiView.text = it.emoji
            emojiView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            emojiView.setTextColor(
                ContextCompat.getColor(
                    emojiView.context,
                    R.color.gray_01_000000
                )
            )
            return@setItemCreateCallback FrameLayout(container.context).apply {
                setBackgroundResource(
                    R.drawable.community_msg_reply_emoji_bg
                )
                addView(
                    emojiView,
                    FrameLayout.LayoutParams(-2, -2).apply {
                        gravity = Gravity.CENTER
                    })
            }
        }
        emojiListView.setItemClickListener {
            EmojiStorage.recordUsage(it)
            emojiClickListener.invoke(it)
        }
        emojiListView.setEmojis(EmojiStorage.getEmojis(5, true))
        container.addView(contentView, FrameLayout.LayoutParams(-1, -2).apply { gravity = Gravity.BOTTOM })

        val emojiMoreView = contentView.findViewById<View>(R.id.message_emoji_more)
        emojiMoreView.clickWithInterval { emojiMoreClicklistner.invoke(this) }
        // onContentAdded() runs before the option handling below, so it still runs when the
        // options argument is missing.
        onContentAdded()

        rootView = contentView
        // Without an options list, no row is hidden and none gets a click handler.
        val options = arguments?.getIntegerArrayList("options") ?: return
        val emojiContainerView = contentView.findViewById<View>(R.id.emoji_container)
        // Code 5 keeps the emoji row and its divider. Otherwise both are hidden.
        if (!options.contains(5)) {
            emojiContainerView.hide()
            contentView.findViewById<View>(R.id.emoji_line).hide()
        }
        // Codes 4, 0 and -1 keep the vote-best, select-best and disabled select-best rows. The
        // disabled row still reports its tap as -1.
        val hasVoteBest = options.contains(4)
        val hasSelectBest = options.contains(0)
        val hasDisableSelectBest = options.contains(-1)
        val voteBestView = contentView.findViewById<View>(R.id.vote_best_item)
        updateViewState(voteBestView, hasVoteBest) { itemClickListener.invoke(4) }
        val selectBestView = contentView.findViewById<View>(R.id.select_best_item)
        updateViewState(selectBestView, hasSelectBest) { itemClickListener.invoke(0) }
        val selectBestDisableView = contentView.findViewById<View>(R.id.select_best_item_disable)
        updateViewState(selectBestDisableView, hasDisableSelectBest) {
            itemClickListener.invoke(
                -1
            )
        }
        // The divider under this group is hidden only when all three rows are hidden.
        if (!hasVoteBest && !hasSelectBest && !hasDisableSelectBest) {
            contentView.findViewById<View>(R.id.select_best_line).hide()
        }
        val couplet = contentView.findViewById<View>(R.id.copy_txt_item)
        updateViewState(couplet, options.contains(1)) { itemClickListener.invoke(1) }
        val replyView = contentView.findViewById<View>(R.id.reply_msg_item)
        updateViewState(replyView, options.contains(2)) { itemClickListener.invoke(2) }
        val reportView = contentView.findViewById<View>(R.id.report_item)
        // Code 3 opens the report form inside the sheet instead of calling itemClickListener. When
        // offline, it shows the network error dialog and opens nothing.
        updateViewState(reportView, options.contains(3)) {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInst())) {
                ActivityStack.getTopActivity()?.let {
                    DialogHelper.create(it)
                        .showError(it.getString(R.string.ui_standard_network_exception))
                }
            } else {
                initReportView()
            }
        }
    }

    /**
     * Either hides the view or attaches a click through the interval-limited setter. A shown row's
     * existing visibility is left as it is.
     */
    private fun updateViewState(view: View, visible: Boolean, clickListener: () -> Unit) {
        if (visible) {
            view.clickWithInterval { clickListener.invoke() }
        } else {
            view.hide()
        }
    }

    /**
     * Runs on the IO dispatcher, and every view change goes through withContext(Main). In each
     * Pair, first is the reason id; the text is not sent.
     */
    private fun reportReasonList(
        chatId: Long,
        commentId: Long,
        reasonList: List<Pair<Long, String>>
    ) = scope.launch(Dispatchers.IO) {
        val reasonIdList = reasonList.map { it.first }
        // An empty selection resets the submit button, sends nothing and skips reportCallback.
        if (reasonIdList.isEmpty()) {
            withContext(Dispatchers.Main) { reportView?.resetSubmit() }
            return@launch
        }

        val req = PB_H_EI_COMMUNITY.ReportCommentReq().apply {
            this.chatID = chatId
            this.commentID = commentId
            this.reasonCode = reasonIdList
        }

        // Stays false when the RPC throws RpcException, so the form resets and the callback
        // receives false.
        var result = false
        try {
            val resp = Pb_I_Service.reportCommentSync(req)
            // checkBaseResp is given the network error text for the base response. The success
            // flag is read separately through isBaseRespSuccess.
            checkBaseResp(
                resp.baseResp,
                BaseApplication.getInst()
                    .getString(R.string.ui_standard_network_exception)
            )
            result = isBaseRespSuccess(resp.baseResp)
        } catch (e: RpcException) {
            showNetError()
        }

        withContext(Dispatchers.Main) {
            // This is false once dismiss has cancelled the scope, so neither the views nor the
            // callback are touched after that.
            if (isActive) {
                if (result) {
                    reportView?.showReportDone()
                } else {
                    reportView?.resetSubmit()
                }
                reportCallback?.invoke(result, reasonIdList)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** The sheet for one chat message: its options, emoji replies and report of the message. */
        fun makeMessageReplyDialog(
            itemClickListener: (Int) -> Unit,
            emojiClickListener: (EmojiInfo) -> Unit,
            emojiMoreClicklistner: (MessageReplyDialog) -> Unit,
            options: ArrayList<Int>,
            chatId: Long,
            commentId: Long,
            reportCallback: (Boolean, List<Long>) -> Unit
        ) = MessageReplyDialog().also {
            // Options and ids go into the arguments Bundle, which the fragment keeps across
            // re-creation. The callbacks are plain fields set directly on the instance.
            it.arguments = Bundle().apply {
                putIntegerArrayList("options", options)
                putLong("chat_id", chatId)
                putLong("comment_id", commentId)
            }
            it.itemClickListener = itemClickListener
            it.emojiClickListener = emojiClickListener
            it.emojiMoreClicklistner = emojiMoreClicklistner
            it.reportCallback = reportCallback
        }
    }
}
