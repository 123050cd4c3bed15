package com.ss.android.business.web.wrapper

/**
 * Native listeners of the pages' global events: each listener with the event names it takes.
 * CommonJsbEvent.dispatchGlobalEvent hands every global event to the listeners that name it.
 */
object WebEventCenter {
    val listeners: MutableMap<(String, String) -> Unit, List<String>> = java.util.concurrent.ConcurrentHashMap()
}
