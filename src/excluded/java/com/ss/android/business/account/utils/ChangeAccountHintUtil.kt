/*
 * Shows a switch-account dialog for the solving-page hint and suspends the caller until its switch
 * action is clicked; any other hint returns at once. During setup it also starts a reward
 * participation request, and its result goes to ParticipateActivityCallback with the current page
 * name. A click logs an event, re-submits the latest local image as a question if there is one,
 * and then resumes the caller.
 */
package com.ss.android.business.account.utils

import android.app.Activity
import android.content.Intent
import app.core.business.account.signin.hint.ChangeAccountHintFragment
import app.core.business.account.signin.reward.ParticipateActivityCallback
import app.core.business.service.common.LocalImageHistory
import app.core.business.service.solve.QuestionCreator
import app.infra.net.rpc.client.RpcClient
import app.infra.track.event.EventBuilder
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ei_activity.proto.PB_EI_Activity.ParticipateCommonActivityReq
import com.ss.android.business.account.signinup.signin.ChangeAccountHint
import com.ss.commonbusiness.context.BaseActivity
import e.m.a.z
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ChangeAccountHintUtil {
    suspend fun showHintDialog(
        changeAccountHint: ChangeAccountHint,
        activity: Activity,
        fragmentManager: z,
    ) = when (changeAccountHint) {
        ChangeAccountHint.SOLVING_PAGE -> {
            // Suspends until the switch account action of the dialog is clicked.
            suspendCoroutine<Unit> {
                EventLogger.onEvent(EventBuilder.create("dev_feature_stability").apply {
                    putParams(LogParams().apply {
                        put("type", "sign_in_show_switch_account_alert")
                    })
                })
                val changeAccountHintFragment = ChangeAccountHintFragment()
                val pageName = (activity as? BaseActivity)?.currentPageInfo?.pageName
                // Launched in GlobalScope, not the caller's scope, so the request is not tied to
                // the dialog's suspension and is not cancelled with it.
                GlobalScope.launch(Dispatchers.Main) {
                    suspendCoroutine<Unit> { continuation ->
                        val req = ParticipateCommonActivityReq()
                        req.apply {
                            this.activityCode = "free_equity_pkg_claim"
                            // The request ID is the activity code with the current epoch
                            // milliseconds appended, such as free_equity_pkg_claim_1234.
                            this.requestID = "free_equity_pkg_claim_".plus(System.currentTimeMillis())
                        }
                        RpcClient.getInstance().participateCommonActivity(req, ParticipateActivityCallback(continuation, pageName))
                    }
                }
                changeAccountHintFragment.setOnSwitchAccountClick {
                    EventLogger.onEvent(EventBuilder.create("dev_feature_stability").apply {
                        putParams(LogParams().apply {
                            put("type", "sign_in_click_switch_account_alert")
                        })
                    })
                    // Index 0 of the local history counts as the previous question; on an empty
                    // list getOrNull gives null and no question is created.
                    val prevQuestion = LocalImageHistory.getImages().getOrNull(0)
                    if (prevQuestion != null)
                        QuestionCreator.createQuestionWithSSE(prevQuestion, System.currentTimeMillis(), false) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("activity_trans_type", 7)
                            // The builder lambda returns its receiver, after adding CLEAR_TOP and
                            // setting activity_trans_type to 7 on its intent.
                            this
                        }
                    // This is the only place the outer continuation resumes, so showHintDialog
                    // returns only after a switch click.
                    it.resume(Unit)
                }
                // Shown last, so the click listener is already set when the dialog appears.
                changeAccountHintFragment.show(fragmentManager, "SolvingPageChangeAccountHint")
            }
        }
        else -> {}
    }
}
