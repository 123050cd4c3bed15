// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import android.app.Application
import android.content.Context
import com.bytedance.lynx.hybrid.base.BaseInfoConfig
import com.ss.android.common.utility.context.BaseApplication
import hybridmonitor.MonitorHostConfig

/** The hybrid kits' environment, set up once (by the app's Lynx start-up task) before the first container opens. */
object HybridEnvironment {
    /** Debug mode. */
    @JvmField
    var a: Boolean = false

    /** The application the app's start-up hands in. */
    @JvmField
    var b: Application? = null

    /** The app's global props. */
    @JvmField
    var d: BaseInfoConfig? = null

    /** The Lynx engine's set-up. */
    @JvmField
    var e: com.bytedance.lynx.hybrid.init.a_2? = null

    /** The monitor's host. */
    @JvmField
    var g: MonitorHostConfig? = null

    /** The runner that kit creation goes through, when the app hands one in. */
    @JvmField
    var h: g_2? = null

    /** The one environment, under the name the app's code reads it by. */
    val instance: HybridEnvironment
        get() = this

    /** The application the kits run in. */
    val context: Context
        get() = BaseApplication.getAppContext()

    @JvmStatic
    fun a(): HybridEnvironment = this
}
