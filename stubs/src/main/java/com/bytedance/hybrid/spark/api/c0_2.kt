// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

/** A pair of animation resources: [a] for the view coming in, [b] for the view going out. */
class c0_2(@JvmField val a: Int, @JvmField val b: Int)
