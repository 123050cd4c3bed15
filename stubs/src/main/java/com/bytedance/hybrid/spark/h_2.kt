// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark

/** Holds the app's global Spark config ([a]), set once at start. */
object h_2 {
    @JvmField
    var a: com.bytedance.hybrid.spark.b_2? = null

    /** The default container options the global config hands out. */
    class b_2
}
