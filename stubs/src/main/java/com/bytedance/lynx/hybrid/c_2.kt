// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package com.bytedance.lynx.hybrid

import app.common.PageLoader
import app.common.ScopeProvider
import com.bytedance.forest.model.g_2 as ForestConfig
import com.bytedance.lynx.hybrid.base.BaseInfoConfig
import hybridmonitor.MonitorHostConfig

/**
 * The kit's configuration: global props, monitor, Lynx init, resource loader, bridge registry
 * (each container's bridge gets a scope of its own from it), prefetch, safe runner.
 */
class c_2(
    @JvmField val a: BaseInfoConfig,
    @JvmField val b: MonitorHostConfig?,
    @JvmField val c: com.bytedance.lynx.hybrid.init.a_2?,
    @JvmField val d: ForestConfig?,
    @JvmField val e: ScopeProvider?,
    @JvmField val f: PageLoader?,
    @JvmField val g: g_2?
) {
    /** Its builder; each field is handed to [c_2] in the order the app gives. */
    class a_2(@JvmField var a: BaseInfoConfig) {
        @JvmField var b: com.bytedance.lynx.hybrid.init.a_2? = null
        @JvmField var c: ForestConfig? = null
        @JvmField var d: ScopeProvider? = null
        @JvmField var e: MonitorHostConfig? = null
        @JvmField var f: PageLoader? = null
        @JvmField var g: g_2? = null
    }
}
