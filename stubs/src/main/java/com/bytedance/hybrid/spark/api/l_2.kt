// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

/** A container's open ([B0]) and close ([p0]) animations. */
interface l_2 {
    fun B0(): c0_2

    fun p0(): c0_2

    fun release()
}
