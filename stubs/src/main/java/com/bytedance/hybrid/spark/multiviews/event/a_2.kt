// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.multiviews.event

import com.bytedance.ies.xbridge.c_2 as EventData

/** An event published to the multi-view container's views. */
class a_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: EventData?)
