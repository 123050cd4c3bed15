/*
 * Keeps track of the states the converter panel shows and sends tracking events for it.
 * handleUIState starts a collector in viewModelScope that stores the first state it sees and keeps
 * overwriting the latest one, and both are readable from outside. entrySourceName and
 * titleTypeName turn the entry type and the source title into the strings used in events. onEvent
 * passes each event on through the autoEmitEvent callback.
 */
package com.pribelor.business.galrotro.convertentry.create.eventtracker

import app.dispatch.UiEvent
import com.ss.android.common.utility.extension.launch
import com.ss.android.service.study_converter.OpenEntryPanelType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import trackevent.TrackEvent
import ui.event.UIState as StudyUIState

/**
 * 面板相关埋点
 */
class ConvertPanelEventTracker(
    private val openEntryPanelType: OpenEntryPanelType,
    private val isFirst: Boolean,
    private val viewModelScope: CoroutineScope,
    private val autoEmitEvent: (UiEvent) -> Unit
) {
    /**
     * Stays null until the collector started by handleUIState receives its first state, and after
     * that it is never overwritten.
     */
    var firstState: StudyUIState? = null
        private set
    var lastState: StudyUIState? = null
        private set
    /**
     * Every entry type except FROM_BANNER maps to "converter_tool". The when has no else branch,
     * so a new OpenEntryPanelType entry will not compile until it is mapped here.
     */
    fun entrySourceName(): String {
        return when (openEntryPanelType) {
            OpenEntryPanelType.FROM_BANNER -> "banner"
            OpenEntryPanelType.FROM_QUICK_ACTION_CLASS_RECORD -> "converter_tool"
            OpenEntryPanelType.FROM_QUICK_ACTION_QUIZ -> "converter_tool"
            OpenEntryPanelType.FROM_QUICK_ACTION_TLDR -> "converter_tool"
            OpenEntryPanelType.FROM_QUICK_ACTION_FLASH_CARD -> "converter_tool"
        }
    }

    /**
     * Chooses the name from the runtime type of sourceTypeUIState. For example, a Topic title
     * reports "text".
     */
    fun titleTypeName(state: StudyUIState): String {
        return when (state.sourceTypeUIState) {
            is StudyUIState.TitleState.Photo -> "photo"
            is StudyUIState.TitleState.Topic -> "text"
            is StudyUIState.TitleState.Audio -> "audio"
            is StudyUIState.TitleState.WebsiteUrl -> "website"
            is StudyUIState.TitleState.YoutubeUrl -> "youtube_url"
        }
    }

    fun handleUIState(stateFlow: StateFlow<StudyUIState>) {
        viewModelScope.launch {
            // A StateFlow sends its current value as soon as collection starts, so firstState is
            // the state at the moment of subscription. This collection never ends on its own and
            // keeps running until viewModelScope is cancelled.
            stateFlow.collect { state ->
                if (firstState == null) {
                    firstState = state
                }
                lastState = state
            }
        }
    }

    /** Reports a tracking event through the view model's events, as the shell's tracker handler takes them. */
    fun onEvent(event: TrackEvent) {
        autoEmitEvent(event.toEventBuilder())
    }
}
