/*
 * Turns clicks on the convert entry panel into UI events and tracking events. The initial state
 * lists the source types enabled by the remote config. The tracker gets the view model's scope and
 * a reference to autoEmitEvent, and the init block starts feeding it the state. For each
 * ConvertEvent, handleAction first emits the matching UI event, then builds a TrackEvent and sends
 * it through the tracker.
 */
package com.pribelor.business.galrotro.convertentry.entry.viewmodel

import androidx.lifecycle.viewModelScope
import com.pribelor.business.galrotro.convertentry.entry.eventtracker.ConvertEntryPanelEventTracker
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.OpenEntryPanelType
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import app.dispatch.ViewAction
import app.convert.events.ConvertEvent
import app.convert.events.ConvertSourceEvent
import app.convert.events.UIState as ConvertUiState
import app.galrotro.GalroTroProxy
import trackevent.TrackEvent

class EntryViewModel(
    openEntryPanelType: OpenEntryPanelType,
    isFirst : Boolean
) : BaseMVIViewModel<ConvertUiState>() {

    /**
     * Declared above the init block, so it is already built when init passes it the state. Passing
     * ::autoEmitEvent lets the tracker emit UI events through this view model.
     */
    val eventTracker: ConvertEntryPanelEventTracker =
        ConvertEntryPanelEventTracker(openEntryPanelType, isFirst, viewModelScope, ::autoEmitEvent)

    override fun createInitialState(): ConvertUiState {
        // Maps the supported input type codes from the config to source types
        return ConvertUiState(
            GalroTroProxy.getConfig()?.supportedInputTypeList
                ?.mapNotNull {
                    // Codes outside 0 to 4 become null and are dropped. For example, [0, 3, 9]
                    // gives [TOPIC, YOUTUBE_URL]. A missing config or list gives an empty list.
                    return@mapNotNull when (it) {
                        0 -> ConvertSourceType.TOPIC
                        1 -> ConvertSourceType.SCAN_PHOTOS
                        2 -> ConvertSourceType.UPLOAD_AUDIO
                        3 -> ConvertSourceType.YOUTUBE_URL
                        4 -> ConvertSourceType.WEBSITE_ARTICLES
                        else -> null
                    }
                } ?: listOf())
    }

    /**
     * Starts feeding UI state to the tracker, which sets the uiState checked in handleAction.
     */
    init {
        eventTracker.collectUiState(uiState)
    }

    override fun handleAction(action: ViewAction) {
        // Any action that is not a ConvertEvent is ignored, with no UI event and no tracking.
        if (action is ConvertEvent) {
            when (action) {
                is ConvertEvent.Click -> {
                    // The UI event carries the chosen source type and the tracker's current source
                    // name.
                    autoEmitEvent(ConvertSourceEvent.Click(action.entry, eventTracker.getSourceName()))
                }

                ConvertEvent.ClickAlternate -> {
                    // No UI event; only tracked below
                }

                ConvertEvent.ClickDefault -> {
                    autoEmitEvent(ConvertSourceEvent.ClickExplore(eventTracker.getSourceName()))
                }
            }
            // Tracking only happens once the tracker holds a state
            if (eventTracker.uiState != null) {
                // is_first is sent as 1 or 0 instead of a boolean.
                val params = mapOf(
                    "from_source" to eventTracker.getSourceName(),
                    "is_first" to if (eventTracker.isFirst) 1 else 0
                )
                val event = when (action) {
                    is ConvertEvent.Click -> {
                        // Covers the same five source types that createInitialState can produce
                        // from codes 0 to 4.
                        val name = when (action.entry) {
                            ConvertSourceType.TOPIC -> "enter_topic"
                            ConvertSourceType.SCAN_PHOTOS -> "scan_photo"
                            ConvertSourceType.UPLOAD_AUDIO -> "upload_audio"
                            ConvertSourceType.YOUTUBE_URL -> "youtube_url"
                            ConvertSourceType.WEBSITE_ARTICLES -> "website"
                        }
                        TrackEvent.Click(name, "select_file_type", params)
                    }

                    ConvertEvent.ClickDefault -> TrackEvent.Click("selected_materials", "select_file_type", params)

                    // ClickAlternate is recorded as a Show of select_file_type, while the other
                    // two actions are recorded as Clicks.
                    ConvertEvent.ClickAlternate -> TrackEvent.Show("select_file_type", params)
                }
                eventTracker.emitEvent(event)
            }
        }
    }
}
