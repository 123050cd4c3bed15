// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.h_2

/** Applies the global default config to a context before it opens. */
object e0_2 {
    @JvmStatic
    fun a(context: SparkContext) {
        h_2.a?.a()
    }
}
