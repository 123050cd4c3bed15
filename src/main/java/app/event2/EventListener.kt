package app.event2

/** Told by [BpeaEventCenter] each time it delivers a BPEA event. */
interface EventListener {
    fun onEvent()
}
