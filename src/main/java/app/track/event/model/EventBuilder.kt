package app.track.event.model

import com.welsato.common.track.TrackEvent

/** A track event under the name the history pages build it by. */
typealias EventBuilder = TrackEvent
