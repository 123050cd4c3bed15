/*
 * Immutable event that carries a throwable with an optional thread, label and string data; every
 * instance returns the same fixed tag, and toString lists all fields.
 */
package event3

import guard.Event

data class ExceptionEvent(val thread: Thread? = null, val e: Throwable, val label: String = Defaults.DEFAULT_LABEL, val data: Map<String, String>? = null, val isThrowWhenOffline: Boolean = false,) : Event {

    override fun getTag(): String {
        return Defaults.DEFAULT_TAG
    }

    override fun toString(): String {
        return "ExceptionEvent(thread=$thread, e=$e, label=$label, data=$data, isThrowWhenOffline=$isThrowWhenOffline)"
    }

    companion object Defaults {

        const val DEFAULT_TAG = "ExceptionEvent"

        const val DEFAULT_LABEL = ""
    }
}
