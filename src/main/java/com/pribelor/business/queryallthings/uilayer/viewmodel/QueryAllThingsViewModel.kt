package com.pribelor.business.queryallthings.uilayer.viewmodel

import action.InputVisibilityAction
import action.MorePanelShowAction
import action.OpenChatAction
import action.SelectedTextAction
import action.TeaLogEventAction
import action.ToolClickAction
import action.ToolShowAction
import action.UpdateParamsAction
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.dispatch.ViewAction
import app.review.EventSender
import bz.FeedbackEvent
import bz.LogEvent
import bz.QueryAllThingsChatInfo
import bz.QueryAllThingsUiState
import bz.ReportMoreEvent
import bz.SendMessageEvent
import bz.ShowMoreDialogEvent
import bz.ShowObleLiaEvent
import bz.SubmitFeedbackEvent
import bz.TextToolEvent
import bz.TrackEvent
import com.pribelor.business.queryallthings.requester.AllThingsRequesterManager
import com.pribelor.business.queryallthings.requester.QueryAllThingsSSERequester
import com.pribelor.common.business.utility.input.copilot.CopilotState
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.pribelor.common.business.utility.share.createShare
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.isTrue
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import config.SampleConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.MVIEvent
import trackevent.TrackEvent as Tracking

/**
 * The query-all-things page's model: the stream of the requester the page was opened with goes to
 * the answer page, and the page's and the inputs' actions become sheets, chats and tracking.
 */
class QueryAllThingsViewModel(
    private val requesterId: String,
    private val isExample: Boolean,
    private val subjectName: String
) : BaseMVIViewModel<QueryAllThingsUiState>() {

    /** The answer page's question id, tracking params and tool buttons, as it last sent them. */
    var questionId: String = ""
    private var teaParams: Map<String, Any> = emptyMap()
    private var shortCuts: List<ShortCutState.ShortCut> = emptyList()

    private val eventTracker = EventSender(::commonParams, ::autoEmitEvent)

    private var requester: QueryAllThingsSSERequester? = null
    private val eventObserver = Observer<SolveEvent?> { event ->
        innerUiState.update { it.copy(solveEvent = event) }
    }
    private val statusObserver = Observer<Int?> { status ->
        innerUiState.update { it.copy(sseStatus = status) }
    }

    /** Talks to the chat sheet about this page's question. */
    val chatInfo = QueryAllThingsChatInfo { questionId }

    override fun createInitialState() = QueryAllThingsUiState()

    override fun handleAction(action: ViewAction) {
        when (action) {
            // The stream may have been started before the page opened (from the loading page).
            MVIEvent.ViewCreatedEvent -> if (requester == null) {
                requester = AllThingsRequesterManager.requesters[requesterId] as? QueryAllThingsSSERequester
                requester?.latestSolveEventFlow?.observeForever(eventObserver)
                requester?.statusLiveData?.observeForever(statusObserver)
            }
            is InputVisibilityAction -> innerUiState.update {
                it.copy(copilotState = if (action.visible) CopilotState.Expanded(shortCuts) else CopilotState.Collapsed)
            }
            is UpdateParamsAction -> updateParams(action.dataMap)
            is MorePanelShowAction -> autoEmitEvent(
                ShowMoreDialogEvent(
                    ShowMoreDialogEvent.Params(action.params.questionId, action.params.shareType, action.params.from),
                    shareEnabled = action.params.shareType.toIntOrNull() != null
                )
            )
            is FeedbackEvent -> autoEmitEvent(SubmitFeedbackEvent(action.questionId, action.from))
            is ReportMoreEvent -> viewModelScope.launch {
                // Only a numeric share type can be shared; a dimmed share does nothing else.
                val shareType = action.shareInfo.toIntOrNull() ?: return@launch
                GlobalLoadingHelper.showLoading()
                createShare(
                    extraIdCommon = action.questionId.toLongOrNull() ?: 0L,
                    params = LogParams().apply {
                        addPageInfo(action.curPageInfo)
                        addFromPageInfo(action.fromPageInfo)
                        put("question_id", action.questionId)
                        put("share_type", shareType)
                    },
                    shareType = shareType
                )
                GlobalLoadingHelper.cancelLoading()
            }
            is SendMessageEvent -> autoEmitEvent(
                ShowObleLiaEvent(
                    ShowObleLiaEvent.Params(action.params.obleLiaEvent, action.params.text, action.params.scene),
                    chatInfo
                )
            )
            is OpenChatAction -> autoEmitEvent(
                ShowObleLiaEvent(
                    ShowObleLiaEvent.Params(action.params.obleLiaEvent, action.params.text, action.params.scene),
                    chatInfo
                )
            )
            is SelectedTextAction -> autoEmitEvent(TextToolEvent(action.content))
            is TrackEvent -> eventTracker.emitEvent(
                Tracking.Click(action.buttonType, null, commonParams(), itemType = action.itemType)
            )
            is ToolClickAction -> eventTracker.emitEvent(
                Tracking.Click(action.buttonType, null, commonParams(), itemType = action.itemType)
            )
            is ToolShowAction -> eventTracker.emitEvent(Tracking.Show(action.itemType, commonParams() + action.extMap))
            is LogEvent -> eventTracker.emitEvent(Tracking.Common(action.eventName, commonParams() + action.params))
            is TeaLogEventAction -> eventTracker.emitEvent(
                Tracking.Common(action.eventName, commonParams() + action.params.filterValues { it != null }.mapValues { it.value!! })
            )
            else -> {}
        }
    }

    private fun updateParams(dataMap: Map<String, String>) {
        dataMap["questionId"]?.takeIf { it.isNotEmpty() }?.let { questionId = it }
        GsonUtils.fromJsonToStringMap(dataMap["teaParams"])?.takeIf { it.isNotEmpty() }?.let { teaParams = it }
        val configInfo = GsonUtils.fromJsonOrNull(dataMap["btnConfig"], PB_QUESTION.QuestionCopilotInfo::class.java)
        configInfo?.shortCutEntries?.mapNotNull { item ->
            item?.run { ShortCutState.ShortCut(text ?: "", key ?: "", icon, chatGuideText ?: "") }
        }?.takeIf { it.isNotEmpty() }?.let { list ->
            shortCuts = list
            // Shortcuts on screen are replaced; hidden ones show on the next visible input.
            innerUiState.update {
                if (it.copilotState is CopilotState.Expanded) it.copy(copilotState = CopilotState.Expanded(list)) else it
            }
        }
        // Once a query has succeeded, the sample is no longer offered.
        if (dataMap["successRequested"].isTrue) {
            SampleConfig.sampleDelegate = false
        }
    }

    fun commonParams(): MutableMap<String, Any> = hashMapOf<String, Any>(
        "pitch_subject" to subjectName,
        "is_sample" to if (isExample) 1 else 0,
        "question_id" to questionId
    ).apply { putAll(teaParams) }

    override fun onCleared() {
        requester?.latestSolveEventFlow?.removeObserver(eventObserver)
        requester?.statusLiveData?.removeObserver(statusObserver)
        // A finished stream is no longer shown by any page.
        requester?.takeIf { it.statusLiveData.value != null }?.let { AllThingsRequesterManager.requesters.remove(requesterId, it) }
        super.onCleared()
    }
}
