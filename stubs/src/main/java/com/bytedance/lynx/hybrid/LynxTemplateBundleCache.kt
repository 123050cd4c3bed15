// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it): the members the app
// calls.
package com.bytedance.lynx.hybrid

import java.util.concurrent.ConcurrentHashMap

object LynxTemplateBundleCache {
    private val byBiz = ConcurrentHashMap<String, v_2>()

    /** The predecoded template caches, by business. */
    @JvmStatic
    fun d(): MutableMap<String, v_2> = byBiz
}
