/*
 * Runs the report flow shown in a bottom sheet. It inflates a reason-picker view and attaches it
 * to the dialog. When the user submits, it sends a post or comment report on an IO coroutine, then
 * returns to the main thread to update the view, log a "pugc_report" event and tell the result
 * listener. A non-zero postId takes precedence over commentId when the request is chosen.
 * Dismissing the dialog calls clear, which cancels the coroutine scope and drops the view, dialog
 * and listener references.
 */
package com.ss.android.business.community.dialog.process

import android.view.View
import logging.AppLogger
import app.base.common.ui.core.ext.isErrorResp as checkResponse
import app.base.common.ui.core.ext.isSuccessResp as isSuccess
import com.renvenia.android.h.intelligence.R
import app.base.common.ui.standard.feedback.FeedbackHelper
import app.core.main.widget.dialog.helper.DialogHelper
import shared.core.common.track.session.LogConstants
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.common.track.TrackEvent as EventBuilder
import com.bytedance.rpc.RpcException
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.CommunityContentFragment
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.widget.ReportReasonView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A zero postId or commentId means that id is not set, and the secondary constructors fill in
 * exactly one of them.
 */
class ReportItemProcessor(
    private var dialog: BottomOptionFragment?,
    private var postId: Long,
    private var commentId: Long,
    private var trackHandler: ITrackHandler?,
    private var reportResultListener: ((Boolean) -> Unit)?
) {
    /**
     * The same lambda instance is registered in init and removed in clear, so it is kept as a
     * field.
     */
    private val dismissCallback: () -> Unit = {
        clear()
    }

    /**
     * Created on first use, which may be the cancel in clear. After that cancel, coroutines
     * launched in it do not run.
     */
    private val scope: CoroutineScope by lazy { MainScope() }
    private var reasonView: ReportReasonView? = null
    /**
     * Assigned only when a report RPC returns a response, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lastLogId: String

    /**
     * An update with an empty list is ignored and the listener stays registered. The first
     * non-empty list fills the view and unregisters the listener, so it is applied once.
     */
    private val reportPostReasonCallback: () -> Unit = {
        val reasons = CommunitySettings.getPostReasonList()
        if (reasons.isNotEmpty()) {
            reasonView?.setReportReasons(reasons)
            unregisterReasonsListener()
        }
    }

    /**
     * 举报帖子
     */
    constructor(
        dialog: BottomOptionFragment?,
        postId: Long,
        trackHandler: ITrackHandler?,
        reportResultListener: ((Boolean) -> Unit)?
    ) : this(dialog, postId, 0L, trackHandler, reportResultListener)

    /**
     * Sets postId to 0L so the submit listener routes to the comment report.
     */
    constructor(
        dialog: BottomOptionFragment?,
        trackHandler: ITrackHandler?,
        commentId: Long,
        reportResultListener: ((Boolean) -> Unit)?
    ) : this(dialog, 0L, commentId, trackHandler, reportResultListener)

    /** For the feed's more menu: [handle] names the post. */
    constructor(fragment: CommunityContentFragment) : this(fragment.moreOptionFragment, 0L, fragment, null)

    /** Reports [post] when the reasons are submitted. */
    fun handle(option: BottomOptionFragment.OptionItem, post: PB_H_EI_COMMUNITY.PostInfo) {
        // Sets the postId that the submit listener reads, so a later submit reports this post.
        postId = post.postID
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so both callback
     * fields are already set here.
     */
    init {
        dialog?.addOnDismissCallback(dismissCallback)
        val view = (View.inflate(BaseApplication.instance, R.layout.community_report_reason_layout, null) as ReportReasonView).apply {
            setSubmitClickListener {
                // `it` is the list of selected reasons as (code, text) pairs. If both ids are 0L,
                // submit does nothing.
                if (postId != 0L) {
                    scope.launch(Dispatchers.IO) {
                        reportPostList(it)
                    }
                } else if (commentId != 0L) {
                    scope.launch(Dispatchers.IO) {
                        reportAnswerList(it)
                    }
                }
            }

            setDoneClickListener {
                this@ReportItemProcessor.dialog?.dismiss()
            }
            setEmailClickListener {
                FeedbackHelper.copyFeedBackString(email = "feedback@mail.example", postId = postId, commentId = commentId)
            }

            // Fills the view from the reasons already cached, and this list may be empty.
            setReportReasons(CommunitySettings.getPostReasonList())
        }
        reasonView = view

        // When the attach callback finds no reasons, it registers the update listener before
        // requesting the list, so the reply can be applied.
        dialog?.attachCustomView(view) {
            // Reasons not loaded yet: listen for the update and request them
            if (reasonView?.isReasonsEmpty() == true) {
                CommunitySettings.registerReportPostReasonListener(reportPostReasonCallback, true)
                CommunitySettings.requestReportReasons(1)
            }
        }
    }

    /**
     * Can run from the dismiss callback. Cancelling the scope keeps in-flight reports from
     * touching the view or listener after they are nulled.
     */
    fun clear() {
        AppLogger.d("ReportItemProcessor", "clear")
        scope.cancel()
        dialog?.removeOnDismissCallback(dismissCallback)
        dialog = null
        unregisterReasonsListener()
        reasonView = null
        reportResultListener = null
    }

    /**
     * Called from the IO coroutine, so it posts to the main thread. If there is no top activity,
     * nothing is shown.
     */
    private fun showNetError() {
        MainThreadHandler.postToMainThread {
            ActivityStack.getTopActivity()?.let {
                DialogHelper.create(it).showError(it.getString(R.string.ui_standard_network_exception))
            }
        }
    }

    /**
     * Passing false to the register call removes the listener.
     */
    private fun unregisterReasonsListener() {
        CommunitySettings.registerReportPostReasonListener(reportPostReasonCallback, false)
    }

    /**
     * For example, reasons [(3,"Spam"),(7,"Abuse")] send codes [3,7] and log "Spam" as content,
     * the first reason's text. An empty selection only re-enables submit.
     */
    private suspend fun reportPostList(reasons: List<Pair<Long, String>>) {
        var reasonCodes = reasons.map { it.first }
        var reason = reasons.map { it.second }

        if (reasonCodes.isEmpty()) {
            withContext(Dispatchers.Main) { reasonView?.resetSubmit() }
            return
        }

        val req = PB_H_EI_COMMUNITY.ReportPostReq().apply {
            postID = this@ReportItemProcessor.postId
            reasonCode = reasonCodes
        }
        var result = false
        try {
            // This is a blocking call on the IO dispatcher. Only RpcException is caught, and when
            // it is, result stays false.
            val rep = Pb_I_Service.reportPostSync(req)
            checkResponse(
                rep.baseResp,
                BaseApplication.instance.getString(R.string.ui_standard_network_exception)
            )

            lastLogId = rep.baseResp.logId
            // The value returned by checkResponse is not used, so success is decided only by
            // isSuccess.
            result = isSuccess(rep.baseResp)
        } catch (e: RpcException) {
            AppLogger.d("ReportItemProcessor", "report post reason failed: $e")
            showNetError()
        }

        // If clear cancelled the scope during the request, this block does not run its body.
        withContext(Dispatchers.Main) {
            if (!isActive) {
                return@withContext
            }

            if (result) {
                reasonView?.showReportDone()
                val handler = trackHandler
                // Entries with null values are skipped when the params are copied, so a null
                // LogConstants.logId leaves out "log_id".
                val pairs = arrayOf<Pair<String, Any?>>(
                    "post_id" to postId,
                    "log_id" to LogConstants.logId,
                    "object" to "post",
                    "content" to if (reasonCodes.isEmpty()) "" else reason[0]
                )
                val event = EventBuilder.create("pugc_report")
                for ((key, value) in pairs) {
                    if (value != null) {
                        event.params[key] = value
                    }
                }
                // The event goes through the caller's track handler when one was given, and
                // otherwise it is reported directly.
                if (handler != null) {
                    EventLogger.trackEvent(handler, event)
                } else {
                    EventLogger.reportEvent(event)
                }
            } else {
                reasonView?.resetSubmit()
            }
            // The listener is called after the view update for both outcomes.
            reportResultListener?.invoke(result)
        }
    }

    /**
     * Mirrors reportPostList for a comment: it sends commentId, uses the "answer_id" key and the
     * "answer" object, and shows the done state after logging.
     */
    private suspend fun reportAnswerList(reasons: List<Pair<Long, String>>) {
        var reasonCodes = reasons.map { it.first }
        var reason = reasons.map { it.second }
        if (reasonCodes.isEmpty()) {
            withContext(Dispatchers.Main) { reasonView?.resetSubmit() }
            return
        }

        val req = PB_H_EI_COMMUNITY.ReportCommentReq().apply {
            commentID = this@ReportItemProcessor.commentId
            reasonCode = reasonCodes
        }

        var result = false
        try {
            val rep = Pb_I_Service.reportCommentSync(req)
            checkResponse(
                rep.baseResp,
                BaseApplication.instance.getString(R.string.ui_standard_network_exception)
            )

            lastLogId = rep.baseResp.logId
            result = isSuccess(rep.baseResp)
        } catch (e: RpcException) {
            // Unlike the post path, this catch only shows the network error and does not log.
            showNetError()
        }

        withContext(Dispatchers.Main) {
            if (!isActive) {
                return@withContext
            }

            if (result) {
                val handler = trackHandler
                val pairs = arrayOf<Pair<String, Any?>>(
                    "answer_id" to commentId,
                    "log_id" to LogConstants.logId,
                    "object" to "answer",
                    "content" to if (reasonCodes.isEmpty()) "" else reason[0]
                )
                val event = EventBuilder.create("pugc_report")
                for ((key, value) in pairs) {
                    if (value != null) {
                        event.params[key] = value
                    }
                }
                if (handler != null) {
                    EventLogger.trackEvent(handler, event)
                } else {
                    EventLogger.reportEvent(event)
                }
                // The done state is shown only when isSuccess returned true, and on failure the
                // submit button is reset instead.
                reasonView?.showReportDone()
            } else {
                reasonView?.resetSubmit()
            }

            reportResultListener?.invoke(result)
        }
    }
}
