// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.resourcex

import com.bytedance.forest.model.q_2

/** Resolves a url to the key its resource loads under. */
class g_2 {
    /** The key of [url]: the url itself, without its query. */
    fun d(url: String, options: q_2): String = url.substringBefore('?')

    companion object {
        @JvmField
        val a = g_2()

        @JvmStatic
        fun d(loader: g_2, url: String, options: q_2): String = loader.d(url, options)
    }
}
