/*
 * Backs a refine panel: it keeps the typed input in MVI state and turns user actions into tracking
 * and navigation events. The panel's input arguments set the initial state and, through
 * resolvePageType, the page name that every tracking event carries. handleAction first branches on
 * the action itself, then passes the same action to dispatch, whose callback reacts to view
 * lifecycle events, so each action goes through both stages.
 */
package com.pribelor.business.review.shortcut.refine.uilayer.viewmodel

import events.EventBuilder
import mvi.MVIEvent
import androidx.lifecycle.viewModelScope
import app.dispatch.ViewAction
import dispatch.dispatch
import com.pribelor.business.review.shortcut.refine.RefineShortcutPanelFragment
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import ui.chat.ChatAction
import ui.chat.ChatEvent
import ui.chat.UIState

class RefineShortcutViewModel(
    val refineArgs: RefineShortcutPanelFragment.RefineInput?,
) : BaseMVIViewModel<UIState>() {

    companion object {
        private const val TAG = "RefineShortcutViewModel"
    }

    override fun createInitialState(): UIState {
        // Restores the state carried in the arguments when there is one; with no arguments or no
        // saved state it starts from a UIState built from an empty string.
        return refineArgs?.lastUIState ?: UIState("")
    }

    fun resolvePageType(): String {
        // Comparing to true covers both null arguments and a null flag, and either one gives
        // "other_refine".
        return if (refineArgs?.isStudyRefine == true) {
            "study_refine"
        } else {
            "other_refine"
        }
    }

    override fun handleAction(action: ViewAction) {
        Logger.d(TAG, "#reduce# $action")
        when (action) {
            is ChatAction.CloseAction -> {
                autoEmitEvent(ChatEvent.ClosePageEvent(this.uiState.value))
            }
            is ChatAction.DismissAction -> {
                VibratorUtils.vibrateIfPermitted()
                val pageType = resolvePageType()
                autoEmitEvent(
                    EventBuilder.ClickEvent(
                        eventName = "close",
                        pageName = pageType,
                        params = mutableMapOf<String, Any?>().apply {
                            // The tracker parameters are added after message_content, so a tracker
                            // key with that same name replaces the typed input.
                            put("message_content", innerUIState.value.input)
                            refineArgs?.commonQuestionEventTrackerParam?.let {
                                putAll(it)
                            }
                        }
                    )
                )
                autoEmitEvent(
                    ChatEvent.StartChatEvent
                )
            }
            ChatAction.ResetAction -> {
                VibratorUtils.vibrateIfPermitted()
                val pageType = resolvePageType()
                autoEmitEvent(
                    EventBuilder.ClickEvent(
                        eventName = "submit_refine",
                        pageName = pageType,
                        params = mutableMapOf<String, Any?>().apply {
                            put("message_content", innerUIState.value.input)
                            refineArgs?.commonQuestionEventTrackerParam?.let {
                                putAll(it)
                            }
                        }
                    )
                )
                // The submit click is tracked first, and then the current input is handed to the
                // navigation event.
                autoEmitEvent(
                    ChatEvent.GotoObleLiaEvent(
                        uiState.value.input
                    )
                )
            }

            is ChatAction.InputChangeAction -> {
                // update retries the lambda until its compare-and-set succeeds, so only the input
                // field changes and no concurrent update is lost.
                innerUIState.update {
                    it.copy(input = action.newInput)
                }
            }

            else -> Unit
        }
        // Runs for every action, including the ones handled above; the callback reacts only to
        // lifecycle events.
        dispatch(action) {
            when (it) {
                MVIEvent.ViewCreatedEvent -> {
                    viewModelScope.launch {
                        // The entrance event fires 200 ms after the view is created; if
                        // viewModelScope is cancelled within that window, as when the ViewModel is
                        // cleared, nothing is sent.
                        delay(200)
                        val pageType = resolvePageType()
                        autoEmitEvent(
                            EventBuilder.CustomEntranceEvent(
                                eventName = pageType,
                                params = mutableMapOf<String, Any?>().apply {
                                    refineArgs?.commonQuestionEventTrackerParam?.let { putAll(it) }
                                }
                            )
                        )
                    }
                }

                MVIEvent.ResumeEvent -> {
                    // Each resume emits a refresh and then a back event, in that order.
                    autoEmitEvent(ChatEvent.RefreshEvent)
                    autoEmitEvent(ChatEvent.BackEvent)
                }

                else -> Unit
            }
        }
    }
}
