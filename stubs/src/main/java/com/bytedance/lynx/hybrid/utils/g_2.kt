// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** Context helpers. */
object g_2 {
    /** The FragmentActivity the context wraps, or null. */
    @JvmStatic
    fun a(context: Context): FragmentActivity? {
        var current: Context? = context
        while (current != null) {
            if (current is FragmentActivity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
