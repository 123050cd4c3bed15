// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

import app.common.ErrorInfo
import app.common.HybridKitView

/** A container's load listener; listeners form a chain through [a]. */
abstract class b_2 {
    @JvmField
    var a: b_2? = null

    open fun onLoadStart(view: HybridKitView, url: String) {}

    open fun onKitViewCreated(view: HybridKitView) {}

    open fun onLoadSuccess(view: HybridKitView) {}

    open fun onLoadFailed(view: HybridKitView, url: String, error: ErrorInfo?) {}
}
