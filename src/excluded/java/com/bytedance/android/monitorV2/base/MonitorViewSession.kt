/*
 * Tracks one native view across the pages shown in it: a lazily built trace span keyed by the
 * view's descriptor, the active and previous page sessions, and two property maps. attachView
 * links the span to a container and starts listening for the container id; once the id arrives,
 * PropertyDispatcher fills the maps.
 */
package com.bytedance.android.monitorV2.base

import android.view.View
import com.bytedance.android.monitorV2.spark_tracing.PropertyValueCodec
import com.bytedance.android.monitorV2.spark_tracing.SparkTraceSpan
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import com.bytedance.android.monitorV2.spark_tracing.SparkValueCallback
import i5.ResultEvent
import u5.MonitorLogger
import java.lang.ref.WeakReference

abstract class MonitorViewSession<T : PageSession>(view: View) {
    /**
     * Built on the first getProps call; the span id is the view descriptor, and the span records
     * the view's runtime class name.
     */
    private val props by lazy {
        val viewId = PropertyValueCodec.desc(view)
        SparkTraceSpan(viewId).apply {
            putValue(view.javaClass.name, SparkTracingKey.VIEW_NATIVE_IMPL_NAME.key)
        }
    }

    fun getPropsSnapshot(): ResultEvent = ResultEvent(contextProps)

    var viewRef = WeakReference(view)
    var attached = false
    var reused = false
    var detached = false

    var activePage: T? = null
    var previousPage: T? = null

    val contextProps = mutableMapOf<String, Any?>()
    val registryProps = mutableMapOf<String, Any?>()

    var containerId: String = ""
    var pageUrl: String = ""

    var firstVisit: Boolean = true

    fun getProps(): SparkTraceSpan {
        return props
    }

    fun attachView(view: View, containerId: String) {
        // A collected view is replaced by the new one; a different live view is only logged, and
        // the original reference stays.
        if (viewRef.get() == null) {
            viewRef = WeakReference(view)
        } else if (viewRef.get() != view) {
            MonitorLogger.b("MonitorViewSession", "Unexpected view instance attached with container id: $containerId")
        }

        // Passes the container id to the view span's extend before the listener for the
        // container-id property is registered.
        getProps().extend(containerId)

        listenContainerId()
    }

    fun markFirstVisitDone() {
        firstVisit = false
        getProps().putValue(false, SparkTracingKey.VIEW_IS_FIRST_PAGE_VISIT.key)
    }

    // Once the container id is known, loads the container's properties into this session
    fun listenContainerId() {
        getProps().getProperty(SparkTracingKey.SPARK_CONTAINER_ID.key, object : SparkValueCallback {
            override fun onReceiveValue(o: Any?) {
                // A non-string or blank value leaves containerId unchanged and starts no fetch.
                val containerIdStr = (o as? String) ?: ""
                if (containerIdStr.isNotBlank()) {
                    containerId = containerIdStr

                    // The fetched container properties go to PropertyDispatcher, which copies them
                    // into contextProps and registryProps.
                    SparkTracing.getPropertiesAsync(containerIdStr, PropertyDispatcher(this@MonitorViewSession))
                }
            }
        })
    }
}
