package track

/** An event a screen reports. */
sealed interface TrackEvent {
    /** The event called name with its params. */
    data class Params(val name: String, val params: Map<String, Any?>) : TrackEvent
}
