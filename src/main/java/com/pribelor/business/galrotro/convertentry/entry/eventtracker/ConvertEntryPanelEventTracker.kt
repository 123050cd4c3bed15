/*
 * Keeps what the convert entry panel needs for tracking: the type it was opened from, the latest
 * UI state copied from a StateFlow, and a callback that receives converted track events. uiState
 * stays null until collectUiState has been called and the flow has delivered a value.
 */
package com.pribelor.business.galrotro.convertentry.entry.eventtracker

import com.ss.android.common.utility.extension.launch
import com.ss.android.service.study_converter.OpenEntryPanelType
import app.convert.events.UIState as ConvertUiState
import trackevent.TrackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import app.dispatch.UiEvent

class ConvertEntryPanelEventTracker(
    private val openEntryPanelType: OpenEntryPanelType,
    val isFirst: Boolean,
    private val viewModelScope: CoroutineScope,
    private val autoEmitEvent: (UiEvent) -> Unit
) {

    class EmptyHolder

    var uiState: ConvertUiState? = null
        private set

    /**
     * Banner opens map to "banner". Every quick-action type, class record included, maps to
     * "converter_tool".
     */
    fun getSourceName(): String {
        return when (openEntryPanelType) {
            OpenEntryPanelType.FROM_BANNER -> "banner"
            OpenEntryPanelType.FROM_QUICK_ACTION_QUIZ,
            OpenEntryPanelType.FROM_QUICK_ACTION_TLDR,
            OpenEntryPanelType.FROM_QUICK_ACTION_FLASH_CARD -> "converter_tool"

            OpenEntryPanelType.FROM_QUICK_ACTION_CLASS_RECORD -> "converter_tool"
        }
    }

    /**
     * Each call launches a new collector in viewModelScope that runs until the scope is cancelled.
     * Calling it twice leaves two collectors writing uiState.
     */
    fun collectUiState(stateFlow: StateFlow<ConvertUiState>) {
        viewModelScope.launch {
            // Remember the latest UI state
            stateFlow.collect { state ->
                uiState = state
            }
        }
    }

    /** Reports a tracking event through the view model's events, as the shell's tracker handler takes them. */
    fun emitEvent(event: TrackEvent) {
        autoEmitEvent(event.toEventBuilder())
    }
}
