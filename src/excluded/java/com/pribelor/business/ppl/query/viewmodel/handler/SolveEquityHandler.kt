/*
 * Handles the equity actions on the query result page: it opens the membership page, claims the
 * two premium-model free trials, and unlocks a chosen solution. Each claim method stores the
 * target solution type, shows a progress indicator and sends a participate-activity request. Its
 * callback then hides the indicator, shows a reward popup and refreshes equity, or routes the
 * error code to a local handler. Unlocking is handed to UnlockAnswerCallback, which calls back
 * into this handler's repo and emit.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModelApi
import com.welsato.h.ei_activity.proto.PB_EI_Activity.ParticipateCommonActivityReq
import com.welsato.h.ei_activity.proto.PB_EI_Activity.ParticipateCommonActivityResp
import com.welsato.h.model_question.proto.MODEL_QUESTION.SolutionType
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.question.proto.PB_QUESTION.UnlockQuestionAnswerReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.resolveContext
import com.ss.android.common.utility.utils.uniqueId
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import app.dispatch.UiEvent
import kotlinx.coroutines.flow.o1_2
import app.membership.MembershipLogInfo
import app.membership.MembershipServiceProxy
import app.membership.PurchaseSuccessBusinessHandler
import app.query.result.QueryResultState
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback
import event.CopilotLoadingEvent
import viewevent.Progress

/**
 * 权益相关操作处理器
 */
class SolveEquityHandler(
    val uiState: o1_2<QueryResultState>,
    repo: QueryResultViewModel,
    val emit: (UiEvent) -> Unit
) : QueryResultHandler {

    /**
     * The constructor's QueryResultViewModel is exposed only through the QueryResultViewModelApi
     * type, and UnlockAnswerCallback reaches showSolution through this field.
     */
    val repo: QueryResultViewModelApi = repo

    /**
     * Both claim methods overwrite this before sending their request, so it holds the type from
     * the most recent claim attempt whether or not that claim succeeds.
     */
    var solutionType: SolutionType = SolutionType.UNRECOGNIZED

    /**
     * Opens the membership center with an empty productId, using fromSource as the log position
     * and the current question id as the from value. It is also reached from the daily trial error
     * path.
     */
    override fun appendContent(fromSource: String, autoTrigger: Boolean) {
        // 无限畅做新会员中心页面
        MembershipServiceProxy.showMembershipPage(
            resolveContext(BaseApplication.get()),
            MembershipLogInfo(
                productId = "",
                position = fromSource
            ),
            (resolveContext(BaseApplication.get()) as? BaseActivity)?.currentPageInfo?.pageName,
            logParams = mapOf(
                "from_scene" to "ppl",
                // ppl 页面是用 ocrSubject
                "ocr_subject" to uiState.value.answerData.ocrSubject.orEmpty()
            ),
            from = repo.questionId.toString()
        )
    }

    /**
     * 记录目标 Solution 并领取高级模型每日免费试用
     */
    override fun claimPremiumModelDailyFreeTry(targetSolution: SolutionType) {
        solutionType = targetSolution
        // Every exit path, in both errorHandler and the success branch, emits Progress.Hide, so
        // the indicator shown here is always cleared once the request finishes.
        emit(Progress.Show(0))

        // Shared by the transport error and the non-success response. The code may be null when
        // the response or its error is missing, and a null code falls through to the else toast.
        val errorHandler: (Int?) -> Unit = { code ->
            emit(Progress.Hide)
            when (code) {
                // Codes 103000004 and 103000007 differ only in the toast text. Both turn off the
                // daily free trial flag, while the else branch leaves it unchanged.
                103000004 -> {
                    emit(
                        CopilotLoadingEvent.ShowToast(getResString(R.string.toast_claim_failed))
                    )
                    UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial = false
                }
                103000007 -> {
                    emit(
                        CopilotLoadingEvent.ShowToast(getResString(R.string.gauth_tutor_connection_unstable))
                    )
                    UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial = false
                }
                // For this code, no toast is shown: the user is sent to the membership page, with
                // the source looked up for LLM_CUSTOM_SOLVE or an empty string if the map has no
                // entry.
                103000009 -> {
                    appendContent((PurchaseSuccessBusinessHandler.fromSourceMap[PurchaseTicketSuccessType.LLM_CUSTOM_SOLVE]
                        ?: ""), true)
                }
                else -> {
                    emit(
                        CopilotLoadingEvent.ShowToast(getResString(R.string.gauth_tutor_connection_unstable))
                    )
                }
            }
        }

        Pb_I_Service.participateCommonActivityAsync(
            ParticipateCommonActivityReq().apply {
                activityCode = "advance_model_cycled_free_trial"
                // uniqueId is appended to the prefix to build the request id for this claim.
                requestID = "am_cycle_free_trial_" + uniqueId
            },
            object : RpcCallback {
                override fun onError(error: RpcException) {
                    errorHandler(error.code)
                }

                override fun onSuccess(response: Any?) {
                    // The cast accepts a null response. A null response or baseResp is passed to
                    // ResponseChecker, and if that fails, errorHandler gets a null code.
                    val resp = response as ParticipateCommonActivityResp?
                    if (ResponseChecker.isSuccess(resp?.baseResp)) {
                        emit(Progress.Hide)
                        // A successful claim also turns the flag off. The popup counts come from
                        // the response params and fall back to the stored preferences when a key
                        // is missing or not an integer, so "3" gives 3 and "abc" gives the stored
                        // value.
                        UserSettingsPreferences.enableReceivePremiumModelDailyFreeTrial = false
                        //弹出奖励弹窗
                        MembershipServiceProxy.showRewardPopup(
                            context = resolveContext(BaseApplication.get()),
                            cycleFreeCount = resp?.commonActivityRespParams?.get("cycle_free_cnt")?.toIntOrNull()
                                ?: UserSettingsPreferences.premiumModelCycleFreeCount,
                            cycleType = resp?.commonActivityRespParams?.get("cycle_type")?.toIntOrNull()
                                ?: UserSettingsPreferences.premiumModelCycleType,
                            from = "common_popup"
                        )
                        // Equity is refreshed only after a successful claim, never on the error
                        // paths.
                        EquityProvider.refreshEquity()
                    } else {
                        errorHandler(resp?.baseResp?.error?.code)
                    }
                }
            }
        )
    }

    /**
     * 选中solution进行解锁
     */
    override fun onSolutionLoaded(solution: Solution) {
        // The request carries only the question and solution ids. The callback holds the same
        // Solution instance so it can change that object in place once the unlock succeeds.
        val unlockReq = UnlockQuestionAnswerReq().apply {
            questionId = solution.questionID
            solutionId = solution.solutionID
        }
        Pb_I_Service.unlockQuestionAnswerAsync(
            unlockReq,
            UnlockAnswerCallback(solution, this)
        )
    }

    /**
     * 记录目标 Solution 并领取高级模型免费试用
     */
    override fun claimPremiumModelFreeTrial(targetSolution: SolutionType) {
        // This mirrors the daily trial claim but uses a different activity code and request id
        // prefix. It marks the one-time trial as claimed instead of clearing the daily flag, and
        // it has no branch that redirects to the membership page.
        solutionType = targetSolution
        emit(Progress.Show(0))
        val errorHandler: (Int?) -> Unit = { code ->
            emit(Progress.Hide)
            when (code) {
                103000004 -> {
                    emit(
                        CopilotLoadingEvent.ShowToast(getResString(R.string.toast_claim_failed))
                    )
                    // Codes 103000004 and 103000007 mark the trial as claimed. Any other code only
                    // shows a toast.
                    UserSettingsPreferences.setPremiumModelFreeTrialClaimed(true)
                }
                103000007 -> {
                    emit(
                        CopilotLoadingEvent.ShowToast(getResString(R.string.gauth_tutor_connection_unstable))
                    )
                    UserSettingsPreferences.setPremiumModelFreeTrialClaimed(true)
                }
                else -> {
                    emit(
                        CopilotLoadingEvent.ShowToast(getResString(R.string.gauth_tutor_connection_unstable))
                    )
                }
            }
        }
        val req = ParticipateCommonActivityReq().apply {
            activityCode = "advance_model_claim"
            requestID = "free_trial_claimed_" + uniqueId
        }
        Pb_I_Service.participateCommonActivityAsync(
            req, object : RpcCallback {
                override fun onError(error: RpcException) {
                    errorHandler.invoke(error.code)
                }

                override fun onSuccess(response: Any?) {
                    val resp = response as ParticipateCommonActivityResp?
                    if (ResponseChecker.isSuccess(resp?.baseResp)) {
                        emit(Progress.Hide)
                        // A missing change_count becomes "0", and a non-numeric value also ends up
                        // as 0 after toIntOrNull below, while "2" gives 2.
                        val changeCnt =
                            resp?.commonActivityRespParams?.get("change_count") ?: "0"
                        UserSettingsPreferences.setPremiumModelFreeTrialClaimed(true)
                        //弹出奖励弹窗
                        val changeCntVal = changeCnt.toIntOrNull() ?: 0
                        MembershipServiceProxy.showRewardPopup(
                            context = resolveContext(BaseApplication.get()),
                            changeCount = changeCntVal,
                            from = "equity_list_popup",
                        )
                        // The refresh happens after the popup, matching the daily trial success
                        // path.
                        EquityProvider.refreshEquity()
                    } else {
                        errorHandler(resp?.baseResp?.error?.code)
                    }
                }
            }
        )
    }

    companion object {

    }
}
