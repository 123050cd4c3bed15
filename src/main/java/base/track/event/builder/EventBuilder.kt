package base.track.event.builder

import com.welsato.common.track.TrackEvent

/** A track event under the name the pending page builds it by. */
object EventBuilder {
    fun newEvent(name: String): TrackEvent = TrackEvent.create(name)
}
