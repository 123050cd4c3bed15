// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.util

import android.content.Context

object h_2 {
    /** Density-independent pixels in the context's pixels. */
    @JvmStatic
    fun a(dp: Double, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density).toInt()
}
