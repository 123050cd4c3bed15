// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package com.bytedance.lynx.hybrid.prefetch

import android.util.Log

/** The prefetch log. */
object a_2 {
    @JvmStatic
    fun c(message: String) {
        Log.i("HybridPrefetch", message)
    }
}
