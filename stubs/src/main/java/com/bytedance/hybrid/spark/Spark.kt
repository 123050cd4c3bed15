// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark

import android.content.Context
import com.bytedance.hybrid.spark.page.SparkView
import java.lang.reflect.Method

/** One container about to open: the host context ([a]) and its SparkContext ([b]). */
class Spark(@JvmField val a: Context, @JvmField val b: SparkContext) {
    companion object {
        /** A url hook registered by reflection ([i] its class, [j] the target, [k] the method). */
        @JvmField
        var i: Class<*>? = null

        @JvmField
        var j: Any? = null

        @JvmField
        var k: Method? = null

        private var initialized = false

        @JvmStatic
        fun a(context: SparkContext, host: Context): Spark = Spark(host, context)

        /** Builds the container as a view (a card). */
        @JvmStatic
        fun a(spark: Spark): SparkView = SparkView(spark.a, spark.b)

        /** Initializes the SDK once. */
        @JvmStatic
        fun e() {
            initialized = true
        }

        /** Whether [e] has run. */
        @JvmStatic
        fun g(): Boolean = initialized

        /** Prepares [context] to open in [host]; the stand-in registers it by container id. */
        @JvmStatic
        fun c(context: SparkContext, host: Context, flags: Int) {
            g_2.b(context)
        }
    }
}
