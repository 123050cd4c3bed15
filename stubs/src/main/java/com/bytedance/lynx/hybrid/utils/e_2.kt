// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.utils

import android.os.SystemClock
import com.bytedance.lynx.hybrid.param.HybridContext
import java.util.concurrent.ConcurrentHashMap

/** Records when a container reached its timing points. */
object e_2 {
    private val timings = ConcurrentHashMap<String, MutableMap<String, Long>>()

    @JvmStatic
    fun c(context: HybridContext, points: Array<String>, at: Long?) {
        val time = at ?: SystemClock.elapsedRealtime()
        val byPoint = timings.getOrPut(context.a) { ConcurrentHashMap() }
        points.forEach { byPoint[it] = time }
    }
}
