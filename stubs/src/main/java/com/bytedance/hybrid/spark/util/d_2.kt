// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.util

import android.util.Log
import com.bytedance.hybrid.spark.SparkContext

/** The container's log. */
object d_2 {
    @JvmStatic
    fun b(tag: String, message: String, context: SparkContext?) {
        Log.i(tag, if (context == null) message else "[${context.a}] $message")
    }
}
