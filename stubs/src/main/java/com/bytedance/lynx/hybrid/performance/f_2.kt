// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.performance

import com.bytedance.lynx.hybrid.param.HybridContext
import kit.KitView

/** Hears how a preload ended: [a] failed, [b] succeeded. */
open class f_2 {
    open fun a(schema: String, biz: String, context: HybridContext?, preloadError: d_2) {}

    open fun b(schema: String, biz: String, context: HybridContext?, preloadView: KitView?) {}
}
