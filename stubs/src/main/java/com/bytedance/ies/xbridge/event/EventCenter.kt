// Stand-in for the XBridge SDK (no registry serves it): the members the app calls, under the names
// its code uses.
package com.bytedance.ies.xbridge.event

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The page events' subscriptions, by event name ([b]) and by subscriber, then name ([c]). */
object EventCenter {
    @JvmField
    val b = lazy { ConcurrentHashMap<String, CopyOnWriteArrayList<e_2>>() }

    @JvmField
    val c = lazy { ConcurrentHashMap<Any, ConcurrentHashMap<String, e_2>>() }

    /** Subscribes [subscriber] to [eventName]; a second call for the same pair replaces the first. */
    @JvmStatic
    fun a(eventName: String, subscriber: d_2) {
        val entry = e_2(eventName, subscriber)
        val byName = c.value.getOrPut(subscriber) { ConcurrentHashMap() }
        byName.put(eventName, entry)?.let { b.value[eventName]?.remove(it) }
        b.value.getOrPut(eventName) { CopyOnWriteArrayList() }.add(entry)
    }
}
