package com.tracker.event

/** A track event under the name the history page builds it by. */
typealias EventBuilder = app.track.event.model.EventBuilder
