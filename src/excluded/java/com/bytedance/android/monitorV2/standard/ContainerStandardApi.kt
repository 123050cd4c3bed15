/*
 * Routes container events and errors to the listener registered for the container's engine type,
 * or to the generic monitor reporters when no listener is found. Listeners, views and sessions are
 * found through ContainerViewRegistry. reportError first tries to reuse a result event from the
 * view's session; otherwise it fetches the container's properties asynchronously and reports from
 * the callback. initializeMonitors loads the Lynx and web monitors by reflection.
 */
package com.bytedance.android.monitorV2.standard

import android.view.View
import com.bytedance.android.monitorV2.HybridMultiMonitor
import com.bytedance.android.monitorV2.MonitorReporter
import com.bytedance.android.monitorV2.event.MonitorEvent
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import com.bytedance.android.monitorV2.util.ExceptionUtil
import d6.ErrorReporter
import i5.CustomEvent
import i5.EventInfo
import i5.EventMetaInfo
import i5.ResultEvent

object ContainerStandardApi {

    /**
     * The event goes to HybridMultiMonitor if the container id is null or blank, or if no listener
     * exists for its engine type. A listener can receive a null view when none is registered or
     * the view was collected.
     */
    fun dispatchCustomEvent(customInfo: CustomEvent) {
        val containerId = customInfo.containerId
        if (containerId.isNullOrBlank().not()) {
            val containerId = customInfo.containerId
            val registry = ContainerViewRegistry.getHandler(containerId)
            val view = ContainerViewRegistry.getView(containerId)
            if (registry != null) {
                registry.onReceivedCustomEvent(view, customInfo)
            } else {
                HybridMultiMonitor.reportCustomEvent(customInfo)
            }
        } else {
            HybridMultiMonitor.reportCustomEvent(customInfo)
        }
    }

    fun reportContainerError(view: View?, containerId: String, resultEvent: ResultEvent, error: ContainerError) {
        val registry = ContainerViewRegistry.getHandler(containerId)
        if (registry != null) {
            registry.onReceivedContainerError(view, containerId, resultEvent, error)
        } else {
            // With no listener, the event is built here: virtualAid comes from the error, and
            // resultData holds only its code and message.
            MonitorEvent.create("containerError", null).apply {
                eventInfo = EventInfo()
                metaInfo = EventMetaInfo().apply {
                    virtualAid = error.virtualAid
                }
                resultData = error.toParams()
                this.resultEvent = resultEvent
            }.apply {
                // The properties request starts before prepare and report run. A blank id skips
                // the request.
                if (containerId.isNotBlank()) {
                    SparkTracing.getPropertiesAsync(containerId, PageInfoCallback(this))
                }
                prepare()
            }.also { MonitorReporter.report(it, null) }

        }
    }

    fun reportError(view: View?, containerId: String, error: ContainerError) {
        if (view != null) {
            val viewKeys = ArrayList<String>()
            ContainerViewRegistry.viewLookup.keysByView[view]?.let { viewKeys.add(it) }
            // keysByView holds one key per view, so this list has at most one entry. The session
            // from that key's handler is tried first, then the session of the view registered
            // under containerId.
            val viewSession = viewKeys
                .takeIf {
                    it.isNotEmpty()
                }
                ?.last()?.let { ContainerViewRegistry.getHandler(it) }?.getViewSession(view)
                ?: ContainerViewRegistry.getView(containerId)?.let {
                    ContainerViewRegistry.getHandler(containerId)?.getViewSession(it)
                }
            val resultEvent = viewSession?.getResultEvent()
            if (resultEvent != null) {
                reportContainerError(view, containerId, resultEvent, error)
            } else {
                // If no session gives a result event, it is taken from the container's properties,
                // and the error is reported inside the callback.
                PropertyRegistry.Companion.getProperty(containerId) { reportContainerError(view, containerId, it, error) }
            }
        }
        // This runs on every call, even with a null view, so a non-null view reports through both
        // paths.
        ErrorReporter.report(containerId, "containerError", error.toParams().map)
    }

    /**
     * Reflection keeps these monitors out of the compile-time dependencies. Each call has its
     * own runCatching, so a failure in one does not skip the other.
     */
    fun initializeMonitors() {
        // Initialize Lynx and web monitors
        runCatching {
            Class.forName("com.bytedance.android.monitorV2.lynx.LynxViewMonitor")
                .getMethod("initialize")
                .invoke(null)
        }.exceptionOrNull()?.let { ExceptionUtil.handleException(it) }
        runCatching {
            Class.forName("com.bytedance.android.monitorV2.webview.WebViewMonitorHelper")
                .getMethod("initialize")
                .invoke(null)
        }.exceptionOrNull()?.let { ExceptionUtil.handleException(it) }
    }
}
