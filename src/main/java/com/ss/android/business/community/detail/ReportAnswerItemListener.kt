/*
 * Handles a choice from an answer's more menu by checking connectivity and login, passing the
 * report to ReportItemProcessor and logging a report click. The chosen option item is never
 * inspected, so every option follows the same path.
 */
package com.ss.android.business.community.detail

import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.ss.android.business.community.dialog.process.ReportItemProcessor
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService
import com.welsato.common.track.TrackEvent
import shared.core.common.track.session.LogConstants

internal class ReportAnswerItemListener(
    val activity: CommunityDetailActivity2,
    val commentId: Long
) :
    Function1<BottomOptionFragment.OptionItem, Unit> {
    override fun invoke(it: BottomOptionFragment.OptionItem) {
        // When offline, it shows the network error and stops before the login check, reporting or
        // tracking.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showNetworkError()
            return
        }
        val pageName = activity.currentPageInfo?.pageName ?: ""
        // When login is not confirmed, the menu opened by CommentItemClickHandler is dismissed and
        // nothing is reported.
        if (ClaymoreServiceLoader.loadFirst(IAccountService::class.java).checkLogin(pageName, "pugc") == null) {
            activity.answerMenuDialog?.dismiss()
            return
        }
        // The processor receives the same menu dialog and AnswerReportCallback, whose invoke
        // ignores the Boolean it gets.
        ReportItemProcessor(
            activity.answerMenuDialog, activity,
            commentId, AnswerReportCallback
        )
        val params = arrayOf(
            "answer_id" to commentId,
            "object" to "answer",
            "log_id" to LogConstants.logId
        )
        val event = TrackEvent.create("pugc_report_click")
        // Pairs with a null value are skipped, so only non-null parameters reach the event.
        for ((key, value) in params) {
            if (value != null) {
                event.params.put(key, value)
            }
        }
        EventLogger.log(activity, event)
    }
}
