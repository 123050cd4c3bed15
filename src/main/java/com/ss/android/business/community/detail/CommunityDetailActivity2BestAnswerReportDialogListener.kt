/*
 * When invoked with a view, logs a "pugc_more_click" event and then opens a bottom option menu
 * built from items. The menu is stored in activity.postMenuDialog, so the selection handler and
 * the later coroutine dismiss the same instance. Each selection must first pass the account
 * service's login check, and a null result closes the menu. The report option hands off to
 * ReportItemProcessor. The convert-unresolved option sends a ComplainBestAnswerReq off the main
 * thread and reports the outcome with a toast or a network error.
 */
package com.ss.android.business.community.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.dialog.process.ReportItemProcessor
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.common.ui.core.ext.isErrorResp as showErrorIfFailed
import app.common.base.ui.toast.ToastHelper
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.account.IAccountService
import com.welsato.common.track.TrackEvent as EventBuilder
import com.welsato.h.service.proto.Pb_I_Service
import shared.core.common.track.session.LogConstants

class CommunityDetailActivity2BestAnswerReportDialogListener(
    val items: Array<BottomOptionFragment.OptionItem>,
    val activity: CommunityDetailActivity2,
    val answer: PB_H_EI_COMMUNITY.BestAnswer
) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        // Kotlin does not short-circuit the whole chain here, so a missing postInfo makes post_id
        // the string "null", which is still sent. answer_id becomes null when postInfo or
        // bestAnswer is null, and is then dropped by the loop below.
        val pairs = arrayOf<Pair<String, Any?>>(
            "post_id" to activity.postInfo?.postID.toString(),
            "object" to "answer",
            "log_id" to LogConstants.logId,
            "answer_id" to activity.postInfo?.bestAnswer?.commentID
        )
        val event = EventBuilder.create("pugc_more_click")
        // Parameters without a value are left out of the event
        for ((first, second) in pairs) {
            if (second != null) {
                event.params.put(first, second)
            }
        }
        if (activity != null) {
            EventLogger.log(activity, event)
        } else {
            EventLogger.log(event)
        }

        // The menu is kept on the activity so the selection lambda and the coroutine can dismiss
        // it later. The lambda passed to show runs once per chosen option.
        activity.postMenuDialog = BottomOptionFragment.newInstance(*items)
        val fm = activity.supportFragmentManager
        activity.postMenuDialog?.show(fm) { option ->
            val pageName = activity.currentPageInfo?.pageName ?: ""
            // A failed page check closes the menu without handling the option
            if (ClaymoreServiceLoader.loadFirst(IAccountService::class.java).checkLogin(pageName, "pugc") == null) {
                activity.postMenuDialog?.dismiss()
                return@show
            }
            // Both options stop with a network error, before doing any work, when NetworkUtils.isNetworkAvailable
            // returns false.
            if (option == BottomOptionItems.reportAnswerItem) {
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    activity.showNetworkError()
                    return@show
                }
                // The report flow receives the open menu, the activity, the comment ID of the
                // constructor's answer (not of postInfo), and the callback object that ignores its
                // result.
                ReportItemProcessor(
                    activity.postMenuDialog,
                    activity,
                    answer.commentID,
                    CommunityDetailActivity2BestAnswerReportCallback
                )
            } else if (option == BottomOptionItems.convertUnresolvedItem) {
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    activity.showNetworkError()
                    return@show
                }
                // Starting on Main lets the dismiss and toast after withContext touch the UI,
                // while the blocking request runs on IO.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        val postId = activity.postId
                        // If postInfo is missing, the request is sent with user ID 0.
                        val postUserId = activity.postInfo?.postUserID ?: 0L

                        // runCatching with getOrNull turns any thrown exception into null, which
                        // routes to the ?: run branch below. A returned response goes to ?.run
                        // instead.
                        runCatching {
                            PB_H_EI_COMMUNITY.ComplainBestAnswerReq().apply {
                                postID = postId
                                userID = postUserId
                            }.run {
                                Pb_I_Service.complaintBestAnswerSync(this)
                            }
                        }.getOrNull()
                    }?.run {
                        // Only a returned response dismisses the menu; the null branch shows the
                        // network error without dismissing it.
                        activity.postMenuDialog?.dismiss()
                        // The success toast appears only when showErrorIfFailed returns false for
                        // baseResp. That helper is given the network-exception text to use
                        // otherwise.
                        if (!showErrorIfFailed(
                                baseResp,
                                activity.resources.getString(R.string.ui_standard_network_exception)
                            )
                        ) {
                            ToastHelper.create().show(
                                activity.resources.getString(
                                    R.string.community_feedback_success
                                )
                            )
                        }
                    } ?: run {
                        activity.showNetworkError()
                    }
                }
            }
        }
    }
}
