// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it): the template caches
// of one business, under the name the app's code uses.
package com.bytedance.lynx.hybrid

import android.util.LruCache
import com.bytedance.forest.model.Response

class v_2 {
    /** The business. */
    @JvmField
    var a: String = ""
    /** The capacity of both caches. */
    @JvmField
    var b: Int = 8
    /** The fetched templates, by url. */
    @JvmField
    val c = LruCache<String, Response>(8)
    /** The decoded templates, by url; the Lynx engine that decodes them is not rebuilt here. */
    @JvmField
    val d = LruCache<String, Any>(8)
}
