// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package com.bytedance.lynx.hybrid.prefetch

import android.content.Context
import com.bytedance.lynx.hybrid.param.HybridContext

/**
 * The kit's prefetch: the configs by bid, and the page loads handed to it (kept by url); the
 * prefetch requests themselves are the kit's network work, not rebuilt here.
 */
class c_2 {
    val requested = LinkedHashMap<String, HybridContext>()

    fun b(context: Context, url: String, hybridContext: HybridContext) {
        synchronized(requested) { requested[url] = hybridContext }
    }

    companion object {
        @JvmField
        val a = c_2()

        @JvmField
        val b: MutableMap<String, PrefetchConfig> = java.util.concurrent.ConcurrentHashMap()
    }
}
