package event

import com.welsato.common.track.PageInfo

/** A tracking event that an event handler logs. */
sealed interface Event {
    /** The event called name with its params, logged on the given page or the handler's own. */
    data class Named(
        val name: String,
        val pageInfo: PageInfo?,
        val params: Map<String, Any?>,
        val immediate: Boolean,
    ) : Event
}
