/*
 * Represents one page inside a view session. It holds a lazily created page trace span linked to
 * the view's span, the bid, pid and url values mirrored into that span, and a lazily built event
 * processor. startPage links the page to its associated contexts and posts work to the monitor
 * thread. finishPage posts work, stamps the exit time and marks the span dead. The first
 * getPageProps call creates the span and announces the session.
 */
package com.bytedance.android.monitorV2.base

import com.bytedance.android.monitorV2.LinkTapEvent
import com.bytedance.android.monitorV2.ViewEventRegistry
import com.bytedance.android.monitorV2.dataprocessor.DataProcessor
import com.bytedance.android.monitorV2.event.BidValidator
import com.bytedance.android.monitorV2.event.HybridEvent
import com.bytedance.android.monitorV2.executor.HybridMonitorExecutor
import com.bytedance.android.monitorV2.spark_tracing.SparkTraceSpan
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import com.bytedance.android.monitorV2.spark_tracing.SparkValueCallback
import com.bytedance.android.monitorV2.standard.PropertyRegistry
import com.bytedance.android.monitorV2.util.SessionIds
import d6.ErrorCollector
import d6.ErrorReporter
import org.json.JSONObject
import app.briverix.PageEventDispatcher
import u5.MonitorLogger

abstract class PageSession(val viewSession: MonitorViewSession<*>) {
    /**
     * Drawn from SessionIds on first access and fixed for the life of this session.
     */
    val sessionId by lazy { SessionIds.newId() }
    /**
     * Creating the span has side effects, so the first getPageProps call also records the creation
     * time and session id, extends the span to the view's span and notifies PageEventDispatcher; a
     * session id of abc gives span id PAGE_abc.
     */
    private val pageProps by lazy {
        val pageId = "PAGE_$sessionId"
        // One hour
        val props = SparkTraceSpan(pageId, null, 60 * 60 * 1000L, forceNotify = true)
        val viewId = viewSession.getProps().spanId
        val startTimeMs = System.currentTimeMillis()

        props.putValue(startTimeMs, SparkTracingKey.PAGE_CREATE.key)
        props.putValue(sessionId, PropertyRegistry.PAGE_SESSION_ID.key)
        props.extend(viewId)

        val view = viewSession.viewRef.get()
        if (view == null) {
            // A null view is only logged; it is still passed on to the dispatcher below.
            MonitorLogger.b("MonitorViewSession", "view is null or not lynxview")
        }
        PageEventDispatcher.onSessionEvent(view, sessionId, startTimeMs)
        props
    }

    abstract fun getPageName(): String
    abstract fun createEventBuilder(): DataProcessor.EventBuilder<HybridEvent>

    fun reportError(errorType: String, json: JSONObject?) {
        // containerId stays empty until the container-id property arrives, so errors reported
        // earlier are recorded under an empty id.
        ErrorCollector.record(viewSession.containerId, errorType, json)
    }

    fun getPageProps(): SparkTraceSpan = pageProps

    fun finishPage() {
        HybridMonitorExecutor.postToMonitorThread(
            ActionHandler(this)
        )

        // The exit timestamp is written before the span is marked dead on the next line.
        SparkTraceSpan.recordDefaultTimestamp(getPageProps(), SparkTracingKey.PAGE_EXIT)

        SparkTracing.markPropertiesDead(getPageProps().spanId)
    }

    var eventProcessor: DataProcessor<HybridEvent>? = null

    abstract fun handleEvent(eventType: Int, eventName: String, json: JSONObject?)

    /**
     * Creates the processor from createEventBuilder on the first call and returns the same one
     * afterwards, unless eventProcessor is reassigned.
     */
    fun getDataProcessor(): DataProcessor<HybridEvent> {
        val tmp = eventProcessor
        if (tmp != null) {
            return tmp
        }

        val nT = DataProcessor(createEventBuilder())
        eventProcessor = nT
        return nT
    }

    fun startPage() {
        // This local holds the view span's id, not viewSession.containerId.
        val containerId = viewSession.getProps().spanId
        val pageId = getPageProps().spanId

        // run brings schemaKey from ViewEventRegistry into scope; LinkTapEvent receives the
        // associated context ids.
        ViewEventRegistry.run {
            SparkTracing.getAssociatedContextIds(pageId, containerId, schemaKey, LinkTapEvent(pageId, containerId))
        }

        HybridMonitorExecutor.postToMonitorThread(ActionHandler(this))
    }

    private var url: String = ""
    var sourceUrl: String = ""
    var pageTag: String = ""
    var pageGroup: String = ""

    private var bidFromNative = ""
    var defaultBid = ""
    private var bidFromApp = ""
    var pidFromNative = ""
    private var pidFromApp = ""

    /**
     * Priority is app bid, then default bid, then native bid. For example, an invalid app bid with
     * a valid defaultBid returns defaultBid even when the native bid is also valid; the fixed
     * fallback is used only when none are valid.
     */
    fun resolveBid(): String {
        return when {
            BidValidator.isValidBid(bidFromApp) -> {
                bidFromApp
            }
            BidValidator.isValidBid(defaultBid) -> {
                defaultBid
            }
            BidValidator.isValidBid(bidFromNative) -> {
                bidFromNative
            }
            else -> {
                "__hybrid_default"
            }
        }
    }

    fun getUrl(): String {
        // Returns whatever sourceUrl holds when getProperty returns, so if the callback fires
        // later the previous value comes back; any exception yields an empty string.
        return kotlin.runCatching {
            getPageProps().getProperty(PropertyRegistry.URL.key, object : SparkValueCallback {
                override fun onReceiveValue(o: Any?) {
                    sourceUrl = if (o is String) o else ""
                }
            })
            sourceUrl
        }.getOrElse { "" }
    }

    /**
     * Empty values are ignored; the value is stored under PAGE_URL, while getUrl reads URL, so
     * getUrl does not return it directly.
     */
    fun setUrl(value: String) {
        if (value.isNotEmpty()) {
            this.url = value
            getPageProps().putValue(value, PropertyRegistry.PAGE_URL.key)
        }
    }


    fun setBidFromApp(value: String) {
        // Rejects the fallback value that resolveBid returns, so that value is never stored as an
        // app bid.
        if (value.isNotEmpty() && value != "__hybrid_default") {
            this.bidFromApp = value
            getPageProps().putValue(value, PropertyRegistry.PAGE_BID_FROM_APP.key)
        }
    }

    fun setBidFromNative(value: String) {
        if (value.isNotEmpty() && value != "__hybrid_default") {
            this.bidFromNative = value
            getPageProps().putValue(value, PropertyRegistry.PAGE_BID_FROM_NATIVE.key)
        }
    }

    /**
     * pidFromApp is only stored and mirrored into the span; resolveBid does not read it.
     */
    fun setPidFromApp(value: String) {
        if (value.isNotEmpty()) {
            this.pidFromApp = value
            getPageProps().putValue(value, PropertyRegistry.PAGE_PID_FROM_APP.key)
        }
    }

    fun setViewReused(reused: Boolean) {
        // Written to the page span only; the view session's reused field is not touched.
        getPageProps().putValue(reused, SparkTracingKey.VIEW_IS_REUSED.key)
    }

    val reporter = ErrorReporter()
}
