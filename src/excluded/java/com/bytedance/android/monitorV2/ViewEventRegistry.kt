/*
 * Tracks views weakly so that, once a view is garbage-collected, its traced properties can be
 * marked dead. viewRefs keeps the listeners reachable, the collector places them on viewQueue, and
 * cleanUpViews drains that queue.
 */
package com.bytedance.android.monitorV2

import android.view.View
import com.bytedance.android.monitorV2.spark_tracing.PropertyValueCodec
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

object ViewEventRegistry {
    @JvmField
    val viewRefs = mutableSetOf<ViewEventListener>()
    @JvmField
    val viewQueue: ReferenceQueue<View> = ReferenceQueue()

    /**
     * Registering with viewQueue makes the garbage collector enqueue this reference once the view
     * is unreachable, while viewId is computed up front and stays readable afterwards.
     */
    class ViewEventListener(view: View) : WeakReference<View>(view, viewQueue) {
        val viewId = PropertyValueCodec.desc(view)

        // Equality and hashing use only viewId, so viewRefs holds one listener per view descriptor
        // and the polled reference can remove its own entry.
        override fun equals(other: Any?): Boolean {
            if (other !is ViewEventListener) return false
            return viewId == other.viewId
        }

        override fun hashCode(): Int {
            return viewId.hashCode()
        }
    }

    // Marks the properties of collected views as dead and forgets their references
    @JvmStatic
    fun cleanUpViews() {
        var reference = viewQueue.poll()
        // The loop ends as soon as the queue is empty, so each call handles only the views
        // collected so far.
        while (reference != null && reference is ViewEventListener) {
            SparkTracing.markPropertiesDead(reference.viewId)
            viewRefs.remove(reference)
            reference = viewQueue.poll()
        }
    }

    @JvmField
    val startKey = "spark_start"
    @JvmField
    val schemaKey = "spark_schema"
}
