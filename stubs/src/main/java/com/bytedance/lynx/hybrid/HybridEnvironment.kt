// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import android.content.Context
import com.ss.android.common.utility.context.BaseApplication

/** The hybrid kits' environment, set up once before the first container opens. */
object HybridEnvironment {
    @Volatile
    private var ready = false

    /** The one environment, under the name the app's code reads it by. */
    val instance: HybridEnvironment
        get() = this

    /** The application the kits run in. */
    val context: Context
        get() = BaseApplication.getAppContext()

    @JvmStatic
    fun a() {
        ready = true
    }
}
