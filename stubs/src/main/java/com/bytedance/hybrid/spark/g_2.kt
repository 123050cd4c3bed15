// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark

import java.util.concurrent.ConcurrentHashMap

/** The open containers' contexts by container id, so a page started by id finds its context. */
object g_2 {
    private val contexts = ConcurrentHashMap<String, SparkContext>()

    @JvmStatic
    fun b(context: SparkContext) {
        contexts[context.a] = context
    }

    @JvmStatic
    fun a(containerId: String?): SparkContext? = containerId?.let { contexts[it] }

    @JvmStatic
    fun c(containerId: String?) {
        containerId?.let { contexts.remove(it) }
    }
}
