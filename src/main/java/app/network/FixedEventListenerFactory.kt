package app.network

import okhttp3.Call
import okhttp3.EventListener

/**
 * 保证一个请求结构中eventListener统一
 */
internal class FixedEventListenerFactory(private val eventListener: EventListener) : EventListener.Factory {

    /**
     * Returns the same listener for every Call, so all calls built with this factory report to it.
     */
    override fun create(call: Call): EventListener {
        return eventListener
    }
}
