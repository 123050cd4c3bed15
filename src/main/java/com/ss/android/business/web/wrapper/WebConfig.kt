package com.ss.android.business.web.wrapper

import android.webkit.WebView
import java.lang.ref.WeakReference

/** State the web pages share for this process: registered events, their web views, memory items. */
object WebConfig {
    /** Web views by their hash code, held weakly; the key of registeredWebviewKeys. */
    val webviewRefs: MutableMap<String, WeakReference<WebView?>> = mutableMapOf()

    /** Event names each page (a web view's hash, a Spark page's key) registered with app.registerEvent. */
    val registeredWebviewKeys: MutableMap<String, MutableList<String>> = mutableMapOf()

    val eventsByPage: MutableMap<String, MutableList<String>>
        get() = registeredWebviewKeys

    /** Values kept in memory by app.setMemoryItem, until the process ends. */
    val memoryItems: MutableMap<String, String> = mutableMapOf()

    /** Native listeners of global events, each with the event names it takes. */
    val customEventListeners: MutableMap<(String, String) -> Unit, List<String>?> = mutableMapOf()
}
