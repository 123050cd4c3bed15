// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.multiviews.event

import com.bytedance.ies.xbridge.event.d_2

/** A page's subscription: the event name ([a]) and its subscriber ([b]). */
class b_2(@JvmField val a: String, @JvmField val b: d_2)
