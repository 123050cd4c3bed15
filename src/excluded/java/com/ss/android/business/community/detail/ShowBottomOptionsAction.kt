/*
 * Shows the answer detail screen's bottom options sheet and runs the option the user picks. It
 * runs only when an answer comment and option items exist. The sheet is stored on the activity,
 * and each selection first passes an AccessGuard check on the page name. Share replaces the
 * activity's share processor, opens its dialog and logs share_click. Convert-to-unresolved and
 * report first require network access: the former calls the view model in the activity's lifecycle
 * scope, and the latter builds a report processor and logs pugc_report_click.
 */
package com.ss.android.business.community.detail

import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.dialog.process.ReportItemProcessor
import com.ss.android.business.community.dialog.process.ShareItemProcessor
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.toolbar.CommonToolBar
import kotlinx.coroutines.launch
import m.a.g0
import shared.common.base.feature.basic.ext.checkAccess
import shared.common.base.feature.basic.ext.toLogValue
import shared.common.base.tools.guard.AccessGuard
import shared.common.center.core.stats.LogConstants
import shared.tracker.api.builder.EventBuilder

/**
 * Implements () -> Unit so an instance can be passed wherever a no-argument click handler is
 * expected.
 */
internal class ShowBottomOptionsAction(
    private val toolBar: CommonToolBar,
    private val activity: CommunityAnswerDetailActivity2,
) : () -> Unit {

    override fun invoke() {
        // With no loaded answer comment there is nothing to act on, and with no items the sheet
        // would be empty, so nothing opens in either case.
        if (activity.answerComment == null || activity.optionItems.isEmpty()) return
        // The fragment is kept on the activity so the processors below receive it as their bottom
        // sheet and the access check can dismiss it.
        activity.bottomOptionFragment = BottomOptionFragment.newInstance(activity.optionItems)
        activity.bottomOptionFragment?.apply {
            showOptions(activity.supportFragmentManager) {
                val pageName: String = activity.pageInfo?.pageName ?: ""
                // A null result drops the selection and dismisses the sheet; when pageInfo is
                // missing, the fallback page name is checked instead.
                val pageInfo = AccessGuard.checkAccess(pageName, "pugc")
                if (pageInfo == null) {
                    activity.bottomOptionFragment?.dismiss()
                    return@showOptions
                }
                if (it == BottomOptionItems.shareItem) {
                    // The previous share processor is released before being replaced, so the
                    // activity holds only one at a time.
                    activity.shareProcessor?.release()
                    activity.shareProcessor = ShareItemProcessor(
                        bottomSheet = activity.bottomOptionFragment,
                        postId = activity.postId,
                        pId = null,
                        comment = activity.answerComment?.commentImgList?.get(0),
                        logParams = LogParams().apply {
                            // These parameters go to the share processor: feed_scene is put
                            // explicitly as null, and is_self_post uses the flag's log-value form,
                            // while the click event below uses the raw flag.
                            put(
                                "post_id",
                                activity.postId.toString()
                            )
                            put(
                                "share_scene",
                                "pugc"
                            )
                            put(
                                "pugc_scene",
                                "answer_detail"
                            )
                            put(
                                "feed_scene",
                                null
                            )
                            put(
                                "pugc_log_id",
                                activity.commentViewModel.currentLogId()
                            )
                            put(
                                "is_self_post",
                                activity.answerFlag.toLogValue()
                            )
                        },
                        context = activity,
                    ).apply { showShareDialog() }
                    // Only non-null pairs are copied into params. Unlike the share parameters, the
                    // log id here comes from LogConstants rather than the view model.
                    EventBuilder.create("share_click").apply {
                        arrayOf(
                            "post_id" to activity.postId,
                            "share_scene" to "pugc",
                            "pugc_scene" to "answer_detail",
                            "pugc_log_id" to LogConstants.logId,
                            "is_self_post" to activity.answerFlag,
                        ).forEach { (key, value) -> if (value != null) params.put(key, value) }
                    }.let { event ->
                        if (activity != null) {
                            EventLogger.logWithPage(activity, event)
                        } else {
                            EventLogger.log(event)
                        }
                    }
                } else if (it == BottomOptionItems.convertUnresolvedItem) {
                    //转为待解决
                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        // Offline, the user sees a network error and the option does not run.
                        activity.showNetworkError()
                        return@showOptions
                    }
                    // The coroutine is tied to the activity's lifecycle, so it is cancelled when
                    // the activity is destroyed; the callback ignores the result.
                    activity.lifecycleScope.launch(g0.a()) {
                        activity.commentViewModel.convertToUnresolved(
                            EmptyBooleanCallback
                        )
                    }
                } else if (it == BottomOptionItems.reportAnswerItem) {
                    // Like the conversion branch, reporting checks the network before creating its
                    // processor.
                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        activity.showNetworkError()
                        return@showOptions
                    }
                    //举报回答
                    ReportItemProcessor(
                        bottomSheet = activity.bottomOptionFragment, context = activity,
                        commentInfoId = activity.answerComment?.commentID ?: 0,
                        showView = EmptyBooleanCallback
                    )

                    // A null commentID becomes 0 for the processor, but here a null answer_id is
                    // left out of the event.
                    EventBuilder.create("pugc_report_click").apply {
                        arrayOf(
                            "answer_id" to activity.answerComment?.commentID,
                            "object" to "answer",
                            "log_id" to LogConstants.logId,
                        ).forEach { (key, value) -> if (value != null) params.put(key, value) }
                    }.let { event ->
                        if (activity != null) {
                            EventLogger.logWithPage(activity, event)
                        } else {
                            EventLogger.log(event)
                        }
                    }
                }
            }
        }
    }
}
