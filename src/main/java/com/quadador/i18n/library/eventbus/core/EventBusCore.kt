/*
 * Keeps flows keyed by event name in a ViewModel so events can be posted and observed by name.
 * Each name has a plain flow that replays nothing and a sticky flow that replays its latest value.
 * postEvent emits to both in viewModelScope, and deliver passes a received value to a callback
 * through dispatch.
 */
package com.quadador.i18n.library.eventbus.core

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appholder.AppHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventBusCore : ViewModel() {
    val flows = HashMap<String, MutableSharedFlow<Any?>>()
    val stickyFlows = HashMap<String, MutableSharedFlow<Any?>>()

    fun getOrCreateFlow(key: String, sticky: Boolean): MutableSharedFlow<Any?> {
        // A replay of 1 gives a late collector of a sticky flow the last value, and a buffer of
        // Int.MAX_VALUE lets emitters avoid waiting on slow collectors.
        return (if (sticky) { stickyFlows } else { flows }).getOrPut(key) { MutableSharedFlow(if (sticky) { 1 } else { 0 }, Int.MAX_VALUE) }
    }

    fun eventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any?> = getOrCreateFlow(eventName, isSticky)

    fun deliver(value: Any?, onReceived: (Any?) -> Unit) = dispatch(value, onReceived)

    /** Emits the value on the event's plain and sticky flows, after the delay. */
    fun postEvent(value: Any?, eventName: String, timeMillis: Long = 0L) {
        for (sticky in listOf(false, true)) {
            viewModelScope.launch { postEventAfterDelay(getOrCreateFlow(eventName, sticky), value, timeMillis) }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> dispatch(value: Any?, callback: Function1<T, Unit>?) {
            try {
                // Exceptions from a null callback or from the callback itself are caught here.
                callback!!.invoke(value as T)
            } catch (e: Exception) {
                val application: Application = AppHolder.application
            }
        }
    }
}
