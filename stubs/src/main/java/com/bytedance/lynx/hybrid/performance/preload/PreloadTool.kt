// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.performance.preload

import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.performance.d_2
import com.bytedance.lynx.hybrid.performance.e_2
import com.bytedance.lynx.hybrid.performance.f_2
import java.util.concurrent.ConcurrentHashMap

/**
 * Preloads containers by business tag. With no renderer here, a preload only keeps the url's
 * context until it is released; a tag with no enabled config fails.
 */
object PreloadTool {
    private val configs = ConcurrentHashMap<String, e_2>()
    private val preloaded = ConcurrentHashMap<String, HybridContext>()

    /** Registers [config] under its tag. */
    @JvmStatic
    fun e(config: e_2, replace: Boolean) {
        if (replace || !configs.containsKey(config.a)) configs[config.a] = config
    }

    /** Preloads [url] for [tag]; [callback] hears the outcome. */
    @JvmStatic
    fun d(url: String, tag: String, context: HybridContext?, callback: f_2?, force: Boolean, sync: Boolean) {
        val config = configs[tag]
        if (config == null || !config.k) {
            callback?.a(url, tag, context, d_2("no preload config for $tag"))
            return
        }
        if (context != null) preloaded[url] = context
        callback?.b(url, tag, context, null)
    }

    /** Drops what was preloaded for [url]. */
    @JvmStatic
    fun a(url: String, tag: String) {
        preloaded.remove(url)
    }
}
