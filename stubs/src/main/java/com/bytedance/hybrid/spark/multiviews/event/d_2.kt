// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.multiviews.event

import app.common.HybridKitView
import com.bytedance.ies.xbridge.XBridgeMethod

/** A subscription of a kit view ([c]) in a multi-view container ([a]), answered through [b]. */
class d_2(@JvmField val a: String?, @JvmField val b: XBridgeMethod.b_2?, @JvmField val c: HybridKitView?)
