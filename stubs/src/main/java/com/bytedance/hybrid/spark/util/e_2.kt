// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.util

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.utils.SparkTiming

/** Marks that a container began to open. */
object e_2 {
    @JvmStatic
    fun c(context: SparkContext) {
        com.bytedance.lynx.hybrid.utils.e_2.c(context, arrayOf(SparkTiming.PREPARE_OUTSIDE_CONTAINER_START), null)
    }
}
