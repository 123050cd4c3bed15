// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import app.common.HybridKitView
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The live kit views by container id: pages ([a]), popups ([b]), cards ([c]) and preloads ([d]). */
object h_2 {
    @JvmField
    val a = ConcurrentHashMap<String, WeakReference<HybridKitView>>()

    @JvmField
    val b = ConcurrentHashMap<String, WeakReference<HybridKitView>>()

    @JvmField
    val c = ConcurrentHashMap<String, WeakReference<HybridKitView>>()

    @JvmField
    val d = ConcurrentHashMap<String, WeakReference<HybridKitView>>()

    /** The live kit view of [containerId], a page, popup, card or preload. */
    @JvmStatic
    fun c(containerId: String): HybridKitView? = (a[containerId] ?: b[containerId] ?: c[containerId] ?: d[containerId])?.get()
}
