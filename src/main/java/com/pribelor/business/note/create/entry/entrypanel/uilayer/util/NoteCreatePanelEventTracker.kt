/*
 * Sends a "choose_create_type" event with the chosen type under the "create_type" parameter,
 * through a handler built on first use from the given event tracker.
 */
package com.pribelor.business.note.create.entry.entrypanel.uilayer.util

import track.TrackEvent

import trackhandler.CommonEventUITrackerEventHandler
import trackhandler.EventHandler

import tracker.EventTracker

class NoteCreatePanelEventTracker(eventTracker: EventTracker) {
    /**
     * Lazy, so the handler is only built at the first trackChooseCreateType call; the lambda hands
     * it the constructor's eventTracker.
     */
    val commonEventUITrackerEventHandler: EventHandler by lazy {
        CommonEventUITrackerEventHandler { eventTracker }
    }

    fun trackChooseCreateType(createType: String) {
        commonEventUITrackerEventHandler.handle(TrackEvent.Params("choose_create_type",
            params = mapOf("create_type" to createType)))
    }

}
