// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package com.bytedance.lynx.hybrid.prefetch.worker

import android.content.Context

/** The prefetch worker's context. */
object e_2 {
    @JvmField
    var d: Context? = null
}
