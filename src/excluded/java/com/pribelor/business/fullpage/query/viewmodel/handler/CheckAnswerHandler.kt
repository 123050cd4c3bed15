/*
 * Handles the check-answer actions on the query result page. A submit fetches the plus purchase
 * config in the background, tracks the click and shows the premium model list. A back action
 * passes the stored config to the check-answer SKU page. A hint click is tracked, and a retry may
 * show a guide dialog, capped per day. The config string, the submit flag and the shown flag are
 * shared across actions, so a submit or an earlier dialog suppresses the guide. Once the requester
 * is ready, every question state change rebuilds the copilot state while common shortcuts are
 * displayed.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import androidx.lifecycle.asFlow
import app.event3.CheckAnswerDialogEvent
import app.event3.LaunchSolveCheckAnswerSkuPageEvent
import app.event3.QueryResultState
import app.event3.ShowPremiumModelsEvent
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelDefaults
import com.pribelor.business.fullpage.requester.QuestionSSERequester
import com.pribelor.business.fullpage.shortcut.checkanswer.CheckAnswerGuidePrefs
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.web.api.WebDelegate
import events.TrackEvents
import java.util.Calendar
import json.toJsonSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.lifecycle3.ActivityStackManager
import logging.Logger
import network.isSuccess
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class CheckAnswerHandler(
    uiState: MutableStateFlow<QueryResultState>,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
    private val enabled: Boolean,
    private val getModelList: () -> List<PB_QUESTION.SolveModel>,
    private val getShortCutList: () -> List<ShortCutState.ShortCut>,
    private val emitDirectly: Boolean
) : BaseQueryHandler(uiState, viewModelScope, repo, emit) {
    /**
     * Keeps the in-flight config request so that a repeated submit cancels it before starting a
     * new one.
     */
    private var loadJob: Job? = null
    /**
     * Set when the guide dialog is emitted, so this handler instance emits it no more than once.
     */
    private var shown = false
    /**
     * Set by any submit; from then on, retry never shows the guide.
     */
    private var premiumRequested = false
    /**
     * Raw response body of the purchase config call. Submit fills it, and back forwards whatever
     * has been stored so far.
     */
    private var plusPurchaseConfig: String = ""

    override fun onResult(action: ViewAction) {
        when (action) {
            is UIAction.ClickSubmitAction -> {
                premiumRequested = true
                // A fetch starts only while nothing has been stored; once a response is saved,
                // later submits skip the network call.
                if (!plusPurchaseConfig.isNotNullOrEmpty()) {
                    loadJob?.cancel()
                    // Runs in GlobalScope on IO, so the request is not cancelled with
                    // viewModelScope; only the loadJob.cancel above stops it.
                    loadJob = GlobalScope.safeLaunch(Dispatchers.IO) {
                        val req = PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req().apply {
                            plusPurchaseChannel = 0
                        }
                        val result = WebDelegate.getResponseString2Pb(
                            "/ehi/plus/purchase/config/v3",
                            req,
                            PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp::class.java
                        )
                        if (result.success) {
                            // The body is stored only when both the transport and the response's
                            // own base status succeed; a failed base status leaves the field
                            // unchanged without logging.
                            if (result.pbResponse?.baseResp?.isSuccess() == true) {
                                plusPurchaseConfig = result.responseString ?: ""
                            }
                        } else {
                            Logger.e("CheckAnswerDialogManager", "!!!! loadPlusPurchaseConf fail !!!")
                        }
                    }
                }
                emit(
                    TrackEvents.CustomEvent(
                        "premium_model_list",
                        QueryViewModelDefaults.buildDefaultParams(repo)
                    )
                )
                // Emitted at once, without waiting for the config fetch to finish.
                emit(ShowPremiumModelsEvent(getModelList()))
            }
            is UIAction.ClickBackAction -> {
                Logger.d(
                    "CheckAnswerDialogManager",
                    "no plus, plusPurchaseConfigString: $plusPurchaseConfig"
                )
                val source = mapOf("from_source" to "check_answer")
                // The config string is JSON-encoded again, so it travels as a quoted string value
                // inside the third-party data.
                val thirdPartyData = mapOf(
                    "getPlusPurchaseConfigV3RespStr" to GsonUtils.toJson(plusPurchaseConfig)
                )
                val lynxData = toJsonSafe(
                    LynxData(source, thirdPartyData)
                )
                // Either a collector of the event launches the page, or it launches here on the
                // top activity; with no valid activity, nothing happens.
                if (emitDirectly) {
                    emit(LaunchSolveCheckAnswerSkuPageEvent(lynxData))
                } else {
                    val activity = ActivityStackManager.getTopValidActivity() ?: return
                    LynxWidgetDelegate.launchSolveCheckAnswerSkuPage(activity, lynxData)
                }
            }
            is UIAction.ClickHintAction -> {
                // Works only as a guard: the click is tracked only when the shortcut list contains
                // a check-answer entry.
                getShortCutList()
                    .firstOrNull { it.key == PbShortcutKeyType.CHECK_ANSWER.key }
                    ?: return
                emit(
                    TrackEvents.CustomEvent(
                        "check_answer_shortcut_area",
                        QueryViewModelDefaults.buildDefaultParams(repo)
                    )
                )
            }
            is UIAction.ClickRetryAction -> {
                if (!enabled || shown || premiumRequested) return
                // The guide is considered only while the copilot shows common shortcuts.
                if (uiState.value.copilotState is ShortCutState.CommonShortCuts) {
                    // The guide is shown at most three times per day
                    val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    // Example: last date 40 with count 3 on day 40 gives false; on day 41 the date
                    // is reset and the count set to 1, so the guide shows.
                    val shouldShow = when {
                        today != CheckAnswerGuidePrefs.guideShowLastDate -> {
                            CheckAnswerGuidePrefs.guideShowLastDate = today
                            CheckAnswerGuidePrefs.guideShowCount = 1
                            true
                        }
                        CheckAnswerGuidePrefs.guideShowCount < 3 -> {
                            CheckAnswerGuidePrefs.guideShowCount += 1
                            true
                        }
                        else -> false
                    }
                    if (shouldShow) {
                        shown = true
                        emit(CheckAnswerDialogEvent)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onRequesterReady(requester: QuestionSSERequester) {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope, and each emitted question state
            // re-runs the check below.
            requester.questionStateView.asFlow().collect {
                if (uiState.value.copilotState is ShortCutState.CommonShortCuts) {
                    // Rebuilt only in the common-shortcut state; other copilot states are left
                    // untouched.
                    uiState.update { it.copy(copilotState = it.buildCopilotState(true, null)) }
                }
            }
        }
    }
}
