package com.bytedance.helios.network.pipeline

import event.EventHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The handlers that the helios network pipeline hands its events to. A handler added with
 * sortByPriority is placed by its priority, highest first; others go to the end.
 */
class ActionHandler private constructor() {
    private val handlers = CopyOnWriteArrayList<EventHandler>()

    fun addHandler(handler: EventHandler, sortByPriority: Boolean) {
        synchronized(handlers) {
            if (handler in handlers) return
            val index = if (sortByPriority) {
                handlers.indexOfFirst { it.priority() < handler.priority() }.takeIf { it >= 0 }
            } else {
                null
            }
            if (index == null) handlers.add(handler) else handlers.add(index, handler)
        }
    }

    companion object {
        @JvmField
        val inst = ActionHandler()
    }
}
