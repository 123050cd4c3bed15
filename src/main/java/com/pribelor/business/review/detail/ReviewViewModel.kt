/*
 * Turns review-screen actions into shortcut-bar state changes, one-off UI events and tracking
 * events. handleAction tests the action against each supported type in turn, then reaches a final
 * when that reports a tracking event for the same action. vmData holds the question id, tracking
 * params, shortcut list and last refine-panel state. UpdateStudyGuideParams fills it, and later
 * actions and getTrackEventCommonParams read it, so shortcuts and extra params appear only after
 * that update has run. Sharing runs in viewModelScope with a global loading indicator shown around
 * it.
 */
package com.pribelor.business.review.detail

import androidx.lifecycle.viewModelScope
import com.pribelor.business.review.shortcut.refine.RefineShortcutPanelFragment
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.pribelor.common.business.utility.share.createShare
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.isTrue
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import app.dispatch.ViewAction
import app.event.ClickFeedbackAction
import app.event.ClickFeedbackEvent
import app.event.ClickMoreMenuAction
import app.event.ClickShareAction
import app.event.ClickToolAction
import app.event.CustomToolTipsAskAIAction
import app.event.CustomToolTipsAskAIEvent
import app.event.GetRefinePanelOutput
import app.event.GotoRefinePanelEvent
import app.event.InputVisibilityEvent
import app.event.OpenChatAction
import app.event.OpenChatEvent
import app.event.OpenRefineAction
import app.event.RefineResultEvent
import app.event.ReportClickButtonAction
import app.event.ReportCommonEventAction
import app.event.ReportInputClickButtonAction
import app.event.ReportItemShowAction
import event.ReviewUIState
import app.event.ShowMoreDialogUIEvent
import app.event.UpdateStudyGuideParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import ui.chat.UIState
import app.review.EventSender
import app.review.ReviewPrefs
import trackevent.TrackEvent

class ReviewViewModel(
    val isSample: String,
    val questionId: String?,
    val localReviewId: String
) : BaseMVIViewModel<ReviewUIState>() {

    /**
     * An immutable snapshot: every change replaces the whole vmData through copy, so a reader
     * always sees one consistent set of values.
     */
    data class VMData(
        val questionId: String,
        val teaParams: Map<String, Any>,
        val shortCutList: List<ShortCutState.ShortCut>,
        val refineLastUIState: UIState?
    )

    /**
     * Gets function references rather than values, so whatever it reads or emits through them
     * comes from this view model at call time.
     */
    private val eventTracker = EventSender(
        ::getTrackEventCommonParams, ::autoEmitEvent
    )

    /**
     * Starts with no question id, no params, no shortcuts and no refine state until
     * UpdateStudyGuideParams supplies them.
     */
    var vmData = VMData("", emptyMap(), emptyList(), null)

    class Placeholder

    /**
     * The screen opens with the shortcut bar empty; InputVisibilityEvent decides later whether
     * shortcuts are shown.
     */
    override fun createInitialState(): ReviewUIState {
        return ReviewUIState(
            ShortCutState.Empty
        )
    }

    /**
     * Each handler is a separate if rather than else-if, and every action still reaches the
     * tracking when at the end, including the Report actions that have no handler above.
     */
    override fun handleAction(action: ViewAction) {
        if (action is InputVisibilityEvent) {
            innerUiState.update {
                it.copy(
                    inputViewState = if (action.isVisible) {
                        // Uses the list stored at this moment, which stays empty if no
                        // UpdateStudyGuideParams has delivered shortcut entries.
                        ShortCutState.CommonShortCuts(vmData.shortCutList)
                    } else {
                        ShortCutState.Empty
                    }
                )
            }
        }

        if (action is ClickMoreMenuAction) {
            autoEmitEvent(ShowMoreDialogUIEvent(action.data, isShareable = true))
        }

        if (action is ClickFeedbackAction) {
            autoEmitEvent(ClickFeedbackEvent(action.questionId, action.from))
        }

        if (action is ClickShareAction) {
            val questionId = action.questionId
            val shareType = action.shareType
            val curPageInfo = action.curPageInfo
            val fromPageInfo = action.fromPageInfo
            viewModelScope.launch {
                GlobalLoadingHelper.showLoading()
                try {
                    // The arguments are evaluated inside try, so a non-numeric questionId or
                    // shareType throws NumberFormatException here, which the Exception branch
                    // catches and logs.
                    createShare(
                        extraIdCommon = questionId.toLong(),
                        params = LogParams().apply {
                            addPageInfo(curPageInfo)
                            addFromPageInfo(fromPageInfo)
                            put("question_id", questionId)
                            put("share_type", shareType)
                        },
                        shareType = shareType.toInt()
                    )
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation, for example when viewModelScope is
                    // cancelled, propagates instead of being logged as a share failure.
                    throw e
                } catch (e: Exception) {
                    Logger.holder.debug("ReviewViewModel", "createShare failed: $e")
                } finally {
                    // Runs on success, failure and cancellation alike, so the loading indicator is
                    // always dismissed.
                    GlobalLoadingHelper.cancelLoading()
                }
            }
        }

        if (action is OpenChatAction) {
            autoEmitEvent(OpenChatEvent(action.chatData, ReviewMessageBridge(this)))
        }

        if (action is CustomToolTipsAskAIAction) {
            autoEmitEvent(CustomToolTipsAskAIEvent(action.content))
        }

        if (action is UpdateStudyGuideParams) {
            ExtensionUtils.runSafely({
                // These locals exist only for the log line below and stay empty when the matching
                // field is not applied.
                var teaParams: Map<String, Any> = emptyMap()
                var shortCutList: List<ShortCutState.ShortCut> = emptyList()
                // A missing or empty id keeps the previous vmData.questionId instead of clearing
                // it.
                val newQuestionId = action.dataMap["questionId"] ?: ""
                if (newQuestionId.isNotEmpty()) {
                    vmData = vmData.copy(questionId = newQuestionId)
                }
                val tempMap = GsonUtils.fromJsonToStringMap(action.dataMap["teaParams"])
                // The parsed map replaces teaParams wholesale rather than merging. An empty map or
                // one that did not parse leaves the old params in place.
                if (tempMap?.isNotEmpty() == true) {
                    vmData = vmData.copy(teaParams = tempMap)
                    teaParams = tempMap
                }
                val configInfo = GsonUtils.fromJsonOrNull(action.dataMap["btnConfig"], PB_QUESTION.QuestionCopilotInfo::class.java)
                // mapNotNull drops null entries, and null text, key or chatGuideText become "".
                // For example, [null, {text "A", key null}] yields one ShortCut("A", "", icon,
                // "").
                val tempList = configInfo?.shortCutEntries?.mapNotNull { item ->
                    item?.run {
                        ShortCutState.ShortCut(
                            text ?: "",
                            key ?: "",
                            icon,
                            chatGuideText ?: ""
                        )
                    }
                }
                if (tempList?.isNotEmpty() == true) {
                    vmData = vmData.copy(shortCutList = tempList)
                    val prev = uiState.value
                    // Refreshes the bar only while it is showing. A hidden bar picks up the new
                    // list on the next visible InputVisibilityEvent.
                    if (prev.inputViewState is ShortCutState.CommonShortCuts) {
                        innerUiState.update {
                            it.copy(
                                inputViewState = ShortCutState.CommonShortCuts(vmData.shortCutList)
                            )
                        }
                    }
                    shortCutList = tempList
                }
                Logger.holder.debug("ReviewViewModel", "handleUpdateStudyGuideParams, questionId: $newQuestionId, teaMap: $teaParams, shortCutList: $shortCutList")

                // Only a successfulRequested value that satisfies isTrue clears the sample flag.
                // Any other value leaves ReviewPrefs untouched.
                if (action.dataMap["successRequested"].isTrue) {
                    ReviewPrefs.needShowSample = false
                }
            }, null)
        }

        if (action is OpenRefineAction) {
            // Same event as the REFINE branch below except for the second argument, false here and
            // true there, and both carry the stored refine state and teaParams.
            autoEmitEvent(GotoRefinePanelEvent(action.key, false, vmData.refineLastUIState, vmData.teaParams))
        }

        if (action is ClickToolAction) {
            // Only the REFINE key opens the panel. Every other key, including unknown ones, emits
            // RefineResultEvent at once with empty input.
            when (PbShortcutKeyType.fromKey(action.key)) {
                PbShortcutKeyType.REFINE -> {
                    autoEmitEvent(GotoRefinePanelEvent(action.key, true, vmData.refineLastUIState, vmData.teaParams))
                }
                else -> {
                    autoEmitEvent(RefineResultEvent(action.key, ""))
                }
            }
        }

        if (action is GetRefinePanelOutput) {
            // A null panel output sets refineLastUIState to null, so the next panel opening gets
            // no previous state.
            vmData = vmData.copy(
                refineLastUIState = action.refinePanelOutput?.lastUIState
            )
            // Only SendMsg forwards the typed input with the shortcut key. SkipFollow and a null
            // follow action emit nothing.
            when (val followAction = action.refinePanelOutput?.followAction) {
                is RefineShortcutPanelFragment.RefineOutput.FollowAction.SendMsg -> {
                    autoEmitEvent(RefineResultEvent(action.shortcutKey, followAction.input))
                }
                RefineShortcutPanelFragment.RefineOutput.FollowAction.SkipFollow -> {}
                else -> {}
            }
        }

        // Report the tracking event that belongs to the handled action
        when (action) {
            is InputVisibilityEvent -> eventTracker.emitEvent(
                TrackEvent.Show("study_guide_tool", eventTracker.commonParams())
            )
            is ClickToolAction -> eventTracker.emitEvent(
                TrackEvent.Click(null, "study_guide_tool", eventTracker.commonParams())
            )
            is ClickMoreMenuAction -> eventTracker.emitEvent(
                TrackEvent.Show("more_alert", eventTracker.commonParams())
            )
            is ClickShareAction -> eventTracker.emitEvent(
                TrackEvent.Click("share", params = eventTracker.commonParams())
            )
            is ClickFeedbackAction -> eventTracker.emitEvent(
                TrackEvent.Click("feedback", params = eventTracker.commonParams())
            )
            is ReportItemShowAction -> eventTracker.emitEvent(
                TrackEvent.Show(
                    action.itemType,
                    eventTracker.commonParams().apply { putAll(action.extMap) }
                )
            )
            is ReportClickButtonAction -> eventTracker.emitEvent(
                TrackEvent.Click(
                    action.buttonType,
                    null,
                    eventTracker.commonParams().apply { putAll(action.extMap) },
                    itemType = action.itemType
                )
            )
            is ReportInputClickButtonAction -> eventTracker.emitEvent(
                TrackEvent.Click(
                    action.buttonType,
                    null,
                    eventTracker.commonParams().apply {
                        // page and from_page set here override any same keys from the common
                        // params.
                        put("page", action.page)
                        put("from_page", action.fromPage)
                        // Missing ids are reported as "" and present ones as strings;
                        // action.extMap is added afterwards, so its values win.
                        put("question_id", get("question_id")?.toString() ?: "")
                        put("solution_id", get("solution_id")?.toString() ?: "")
                        putAll(action.extMap)
                    },
                    itemType = action.itemType
                )
            )
            is ReportCommonEventAction -> eventTracker.emitEvent(
                TrackEvent.Common(
                    action.eventName,
                    eventTracker.commonParams().apply { putAll(action.expMap) }
                )
            )
            else -> {}
        }
    }

    /**
     * Builds a new HashMap on each call, so callers may add keys without affecting other events.
     * teaParams go in last and win on conflicts. For example, teaParams {"is_sample": "1"}
     * replaces the constructor's isSample.
     */
    fun getTrackEventCommonParams(): MutableMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("pitch_subject", "Review")
            put("is_sample", isSample)
            // The constructor's questionId takes precedence. vmData.questionId is used only when
            // that is null, and stays empty until an update supplies one.
            put("question_id", questionId ?: vmData.questionId)
            put("trace_id", localReviewId)
            putAll(vmData.teaParams)
        }
    }
}
