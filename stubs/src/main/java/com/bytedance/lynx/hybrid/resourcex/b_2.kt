// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.resourcex

import com.bytedance.hybrid.spark.SparkContext

/** Binds a resource key to a container. */
object b_2 {
    @JvmStatic
    fun b(resourceKey: String, context: SparkContext?, overwrite: Boolean) {
        if (context != null && (overwrite || context.p == null)) context.p = resourceKey
    }
}
