/*
 * Handles four SolutionListener callbacks for a query result screen by calling remote services and
 * turning their outcomes into UI events passed to emit. Two callbacks join a server activity,
 * either the cycled free trial or the claim. Each shows a progress indicator first. On success it
 * hides the indicator, sets a UserSettingsPreferences flag, shows a trial popup and refreshes
 * equity. On failure it maps the error code to a toast and sometimes a flag change. A third
 * callback requests an answer unlock whose reply UnlockSolutionCallback applies to the view model,
 * and the fourth opens the membership page.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.event3.QueryResultState
import api.response.ResponseChecker
import app.membership.MembershipLogInfo
import app.membership.MembershipServiceProxy
import app.membership.PurchaseSuccessBusinessHandler
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import com.welsato.h.ei_activity.proto.PB_EI_Activity.ParticipateCommonActivityReq
import com.welsato.h.ei_activity.proto.PB_EI_Activity.ParticipateCommonActivityResp
import com.welsato.h.model_question.proto.MODEL_QUESTION.SolutionType
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.question.proto.PB_QUESTION.UnlockQuestionAnswerReq
import com.welsato.h.question.proto.PB_QUESTION.UnlockQuestionAnswerResp
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getStringById
import com.ss.android.common.utility.extension.unwrapContext
import com.ss.android.common.utility.utils.UniqueIdGenerator
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import event.CopilotLoadingEvent
import copilot.CopilotProgressEvent
import com.bytedance.rpc.callback.RpcCallback
import kotlinx.coroutines.flow.o1_2
import app.dispatch.UiEvent

/**
 * uiState is read only for the OCR subject when the membership page opens, repo is kept as
 * viewModel through its contract type, and emit is the only channel for UI events.
 */
class SolveEquityHandler(
    val uiState: o1_2<QueryResultState>,
    repo: QueryResultViewModel,
    val emit: (UiEvent) -> Unit,
) : SolutionListener {

    /**
     * UnlockSolutionCallback reaches the view model through this field to apply an unlocked
     * solution.
     */
    val viewModel: QueryViewModelContract = repo

    /**
     * Starts as UNRECOGNIZED and is overwritten by both activity callbacks before their request is
     * sent, so it changes even when the request later fails; in this file it is only written,
     * never read.
     */
    var solutionType: SolutionType = SolutionType.UNRECOGNIZED

    /**
     * The unwrapped app context serves as the launch context and, only when it is a BaseActivity,
     * supplies the page name; otherwise the page name is null. A null ocrSubject is sent as an
     * empty string, and isAutoTriggered is not used here.
     */
    override fun onSolutionUpdated(fromSource: String, isAutoTriggered: Boolean) {
        MembershipServiceProxy.showMembershipPage(
            BaseApplication.getAppContext().unwrapContext(),
            MembershipLogInfo(
                "",
                fromSource
            ),
            (BaseApplication.getAppContext().unwrapContext() as? BaseActivity)
                ?.currentPageInfo?.pageName,
            mapOf(
                "from_scene" to "ppl",
                "ocr_subject" to (uiState.value.answerData.ocrSubject ?: ""),
            ),
            viewModel.queryId().toString()
        )
    }

    override fun onSolutionTypeChanged(targetSolution: SolutionType) {
        solutionType = targetSolution
        // Every failure path first hides the progress shown before the request. A null code, from
        // a null response or a missing error, falls to the else branch.
        val errorHandler: (Int?) -> Unit = { code ->
            emit(CopilotProgressEvent.Hide)
            when (code) {
                // This code opens the membership page with the source mapped for LLM_CUSTOM_SOLVE,
                // or an empty source when the map has no entry.
                103000009 -> {
                    onSolutionUpdated(
                        PurchaseSuccessBusinessHandler.fromSourceMap[PurchaseTicketSuccessType.LLM_CUSTOM_SOLVE] ?: "",
                        true
                    )
                }

                103000004 -> {
                    emit(
                        CopilotLoadingEvent.ShowToast(
                            getStringById(R.string.toast_claim_failed)
                        )
                    )
                    // For 103000004 and 103000007 the daily trial flag is turned off, the same as
                    // on success; any other code leaves the flag unchanged.
                    UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial = false
                }

                103000007 -> {
                    emit(CopilotLoadingEvent.ShowToast(getStringById(R.string.gauth_tutor_connection_unstable)))
                    UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial = false
                }

                else -> emit(CopilotLoadingEvent.ShowToast(getStringById(R.string.gauth_tutor_connection_unstable)))
            }
        }
        emit(CopilotProgressEvent.Show(0))
        val ppr = ParticipateCommonActivityReq()
        ppr.activityCode = ACTIVITY_CODE
        // The ID is the prefix plus a generated unique id, so a cycled trial request reads
        // "am_cycle_free_trial_" followed by that id.
        ppr.requestID = "${ACTIVITY_REQUEST_ID_PREFIX}${UniqueIdGenerator.generateUniqueId()}"
        Pb_I_Service.participateCommonActivityAsync(
            ppr,
            object : RpcCallback {
                override fun onSuccess(response: Any?) {
                    // A null response casts to null, so ResponseChecker receives a null baseResp
                    // and that result decides between success and errorHandler.
                    val resp = response as ParticipateCommonActivityResp?
                    if (ResponseChecker.isSuccess(resp?.baseResp)) {
                        emit(CopilotProgressEvent.Hide)
                        UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial = false
                        // Count and cycle type come from the "cycle_free_cnt" and "cycle_type"
                        // response params. A missing or non-numeric value such as "abc" gives null
                        // from toIntOrNull, so the stored limitedAMTrialCycleCount2 or
                        // limitedAMTrialCycle2 is used instead.
                        MembershipServiceProxy.showTrialPopup(
                            BaseApplication.getAppContext().unwrapContext(),
                            cycleCount = resp?.commonActivityRespParams?.get("cycle_free_cnt")?.toIntOrNull()
                                ?: UserSettingsPreferences.limitedAMTrialCycleCount2,
                            cycleType = resp?.commonActivityRespParams?.get("cycle_type")?.toIntOrNull()
                                ?: UserSettingsPreferences.limitedAMTrialCycle2,
                            page = "common_popup"
                        )
                        // Runs after the popup is requested, only on the success path.
                        EquityProvider.refreshEquity()
                    } else {
                        errorHandler(resp?.baseResp?.error?.code)
                    }
                }

                override fun onError(error: RpcException) {
                    // Transport failures go through the same handler as business errors, with the
                    // RPC exception's code.
                    errorHandler(error.code)
                }
            }
        )
    }

    override fun onSolutionReceived(solution: Solution) {
        // The callback keeps this same Solution instance and changes it in place before applying
        // it.
        Pb_I_Service.unlockQuestionAnswerAsync(
            UnlockQuestionAnswerReq().apply {
                questionId = solution.questionID
                solutionId = solution.solutionID
            },
            UnlockSolutionCallback(solution, this)
        )
    }

    override fun onSolutionTypeSelected(targetSolution: SolutionType) {
        solutionType = targetSolution
        // Unlike the cycled trial handler, this one has no 103000009 branch, so that code gets the
        // generic toast; here 103000004 and 103000007 mark the trial as claimed.
        val errorHandler: (Int?) -> Unit = { code ->
            emit(CopilotProgressEvent.Hide)
            when (code) {
                103000004 -> {
                    emit(
                        CopilotLoadingEvent.ShowToast(
                            getStringById(R.string.toast_claim_failed)
                        )
                    )
                    UserSettingsPreferences.premiumModelFreeTrialClaimed = true
                }

                103000007 -> {
                    emit(CopilotLoadingEvent.ShowToast(getStringById(R.string.gauth_tutor_connection_unstable)))
                    UserSettingsPreferences.premiumModelFreeTrialClaimed = true
                }

                else -> emit(CopilotLoadingEvent.ShowToast(getStringById(R.string.gauth_tutor_connection_unstable)))
            }
        }
        emit(CopilotProgressEvent.Show(0))
        val ppr = ParticipateCommonActivityReq()
        ppr.activityCode = CLAIM_ACTIVITY_CODE
        ppr.requestID = "${CLAIM_REQUEST_ID_PREFIX}${UniqueIdGenerator.generateUniqueId()}"
        Pb_I_Service.participateCommonActivityAsync(
            ppr,
            object : RpcCallback {
                override fun onSuccess(response: Any?) {
                    val resp = response as ParticipateCommonActivityResp?
                    if (ResponseChecker.isSuccess(resp?.baseResp)) {
                        emit(CopilotProgressEvent.Hide)
                        // A missing or non-numeric "change_count" becomes 0, and the popup is
                        // still shown with count 0.
                        val count = resp?.commonActivityRespParams?.get("change_count")
                            ?.toIntOrNull() ?: 0
                        UserSettingsPreferences.premiumModelFreeTrialClaimed = true
                        MembershipServiceProxy.showTrialPopup(
                            BaseApplication.getAppContext().unwrapContext(),
                            count = count,
                            page = "equity_list_popup"
                        )
                        EquityProvider.refreshEquity()
                    } else {
                        errorHandler(resp?.baseResp?.error?.code)
                    }
                }

                override fun onError(error: RpcException) {
                    errorHandler(error.code)
                }
            }
        )
    }

    /**
     * Holds the handler to reach its emit and viewModel after the unlock request returns.
     */
    class UnlockSolutionCallback(
        private val solution: Solution,
        private val handler: SolveEquityHandler,
    ) : RpcCallback {
        override fun onSuccess(response: Any?) {
            val resp = response as UnlockQuestionAnswerResp?
            if (ResponseChecker.isSuccess(resp?.baseResp) && resp?.result == 1) {
                // Null-safe calls skip a null solutionLock, and only the first answerExts entry is
                // changed; an empty or null list changes none. applySolution runs in either case.
                solution.solutionLock?.status = 2
                solution.answerExts?.firstOrNull()?.apply {
                    shareable = true
                    lockStatus = 0
                }
                handler.viewModel.applySolution(solution, true)
            } else {
                handler.emit(
                    CopilotLoadingEvent.ShowToast(
                        getStringById(R.string.gauth_tutor_connection_unstable)
                    )
                )
            }
        }

        /**
         * Transport failure shows the same toast as a rejected unlock and leaves the solution
         * unchanged.
         */
        override fun onError(error: RpcException) {
            handler.emit(
                CopilotLoadingEvent.ShowToast(
                    getStringById(R.string.gauth_tutor_connection_unstable)
                )
            )
        }
    }

    /**
     * Activity codes and request ID prefixes for the cycled trial and the claim requests.
     */
    companion object {
        private const val ACTIVITY_CODE = "advance_model_cycled_free_trial"
        private const val ACTIVITY_REQUEST_ID_PREFIX = "am_cycle_free_trial_"
        private const val CLAIM_ACTIVITY_CODE = "advance_model_claim"
        private const val CLAIM_REQUEST_ID_PREFIX = "free_trial_claimed_"
    }
}
