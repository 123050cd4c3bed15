// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package com.bytedance.lynx.hybrid

import com.bytedance.hybrid.spark.page.SparkView

/** Runs a container's kit creation, so that the app can handle what it throws. */
interface g_2 {
    fun a(runnable: SparkView.g)
}
