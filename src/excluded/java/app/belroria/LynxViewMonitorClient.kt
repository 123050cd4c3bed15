/*
 * Forwards a LynxView's lifecycle callbacks into the monitoring session that LynxViewMonitor keeps
 * for that view. The view session is looked up once, and every callback but the error one (d)
 * returns early when that session is no longer valid. Otherwise the callback updates the current
 * page session by setting flags, stamping timestamps on its trace span, refreshing tracing and
 * flushing timing. The URL callback (p) starts a page: it resets state, may replace the page
 * session, and emits a navigationStart event and tags. Heavier work goes to
 * HybridMonitorExecutor's monitor thread as tasks, and the destroy callback (g) releases the page
 * and ends tracing.
 */
package app.belroria

import android.view.View
import com.bytedance.android.monitorV2.base.SparkTracingKey
import com.bytedance.android.monitorV2.dataprocessor.putJsonValue
import com.bytedance.android.monitorV2.event.MonitorEvent
import com.bytedance.android.monitorV2.executor.HybridMonitorExecutor
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.bytedance.android.monitorV2.lynx.blank.LynxBlankDetectMode
import com.bytedance.android.monitorV2.lynx.impl.LynxPageSession
import com.bytedance.android.monitorV2.lynx.impl.LynxProperty
import com.bytedance.android.monitorV2.lynx.impl.LynxProxy
import com.bytedance.android.monitorV2.lynx.impl.LynxViewSession
import com.bytedance.android.monitorV2.lynx.impl.PageShowTask
import com.bytedance.android.monitorV2.lynx.impl.PageUpdateTask
import com.bytedance.android.monitorV2.lynx.impl.TimingSetupTask
import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import com.bytedance.android.monitorV2.spark_tracing.SparkTraceSpan
import com.bytedance.android.monitorV2.standard.PropertyRegistry
import com.bytedance.android.monitorV2.util.ExceptionReporter
import com.bytedance.android.monitorV2.util.TimeUtils
import com.bytedance.android.monitorV2.util.UrlUtils
import com.bytedance.android.monitorV2.base.SessionProperty
import com.bytedance.android.monitorV2.MonitorTags
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClient
import app.eventdata.NamedJsonData
import monitor.jsb.TimingBridge
import app.logging.MonitorLogger
import app.model.ErrorData
import org.json.JSONObject

/**
 * Holds no state beyond the session reference, so a null session turns every callback into a
 * no-op.
 */
class LynxViewMonitorClient(view: LynxView) : LynxViewClient() {

    /**
     * This is a val resolved at construction, so a session created for the view later is never
     * picked up by this client.
     */
    @JvmField
    val viewSession: LynxViewSession?

    init {
        viewSession = LynxViewMonitor.INSTANCE.getViewSession(view)
    }

    /**
     * Nothing happens until a page session exists. Otherwise it stores timingInfo as the record's
     * extras, moves the current timing to stage 3 and the record to stage 0, flushes, and queues a
     * TimingSetupTask.
     */
    override fun onTimingSetup(timingInfo: Map<String, Any>?) {
        viewSession?.apply {
            // return@apply leaves only the lambda, but since nothing follows apply it also ends
            // the callback.
            if (!isValid()) {
                return@apply
            }
            val pageSession = pageSession
            if (pageSession != null) {
                MonitorLogger.i(
                    "LynxViewMonitor",
                    "onTimingSetup: ${pageSession.templateUrl}, view: ${pageSession.lynxView()}"
                )
                pageSession.timingSetupCalled = true
                pageSession.traceSpan().putValue(true, LynxProperty.LYNX_TIMING_SETUP_CALLED.key)
                LynxProxy.bind(pageSession.viewSession)
                pageSession.timingRecord.apply {
                    this.extras = timingInfo
                    // When current is null, only the record's own stage is changed.
                    current?.stage = 3
                    setStage(0)
                }
                pageSession.lynxStateSet = true
                pageSession.traceSpan().putValue(true, LynxProperty.LYNX_PERF_EVENT_LYNX_STATE_SET.key)
                SparkTraceSpan.recordDefaultTimestamp(pageSession.traceSpan(), LynxProperty.LYNX_PAGE_SETUP)
                // Refresh and flush come after every flag and timestamp above is set, so the
                // flushed data carries this callback's values.
                pageSession.refreshTracing()
                pageSession.flushTiming()
                // The task receives the raw timingInfo, which may be null, and runs on the monitor
                // async thread rather than the caller's.
                HybridMonitorExecutor.executeOnMonitorAsyncThread(
                    TimingSetupTask(pageSession, timingInfo)
                )
            }
        }
    }

    /**
     * Binds the session to LynxProxy and copies the view's pageVersion into the common props. It
     * also stamps the load-success time on the page timing when a page session exists.
     */
    override fun m() {
        viewSession?.apply {
            if (!isValid()) {
                return@apply
            }
            LynxProxy.bind(this)
            val props = commonProps()
            var view: View? = viewRef.get()
            // Clearing view makes the pageVersion below fall back to an empty string when the
            // reference is gone or holds some other View type.
            if (view == null || view !is LynxView) {
                MonitorLogger.e("MonitorViewSession", "view is null or not lynxview")
                view = null
            }
            props.pageVersion = (view as? LynxView)?.pageVersion ?: ""
            val pageSession = pageSession
            if (pageSession != null) {
                MonitorLogger.i(
                    "LynxViewMonitor",
                    "onLoadSuccess: ${pageSession.templateUrl}, view: ${pageSession.lynxView()}"
                )
                pageSession.pageTiming.loadSuccess = pageSession.traceSpan().now(
                    LynxProperty.LYNX_PAGE_LOAD_SUCCESS,
                    null
                )
            }
        }
    }

    /**
     * Records the first-screen flag and timestamp, then refreshes tracing and flushes timing;
     * there is no effect without a page session.
     */
    override fun i() {
        viewSession?.apply {
            if (!isValid()) {
                return@apply
            }
            pageSession?.run {
                MonitorLogger.i(
                    "LynxViewMonitor",
                    "onFirstScreen: ${templateUrl}, view: ${lynxView()}"
                )
                firstScreenCalled = true
                traceSpan().putValue(true, LynxProperty.LYNX_FIRST_SCREEN_CALLED.key)
                pageTiming.firstScreen = traceSpan().now(
                    LynxProperty.LYNX_PAGE_FIRST_SCREEN,
                    null
                )
                refreshTracing()
                flushTiming()
            }
        }
    }

    /**
     * Stores the update data as timing extras, stamps a page-update time, and queues a
     * PageUpdateTask with the same data.
     */
    override fun C(data: Map<String?, Any?>?, url: String?, timestamp: Map<String?, Any?>?) {
        viewSession?.apply {
            if (!isValid()) {
                return@apply
            }
            pageSession?.run {
                timingRecord.extras = data
                SparkTraceSpan.recordDefaultTimestamp(
                    traceSpan(),
                    LynxProperty.LYNX_PAGE_UPDATE
                )
                refreshTracing()
                // Perf readiness is marked only in the "perf_ready" stage and only once the update
                // reports the actual-FMP key. For example, data = {update_timings:
                // {__lynx_timing_actual_fmp: 120}} triggers it, while a missing update_timings
                // does not.
                if (viewSession.config.stage == "perf_ready" && data != null) {
                    // The safe cast yields null for a missing or non-map value, and the == true
                    // comparison below turns that null into false.
                    val timings = data["update_timings"] as? Map<*, *>
                    if (timings?.containsKey("__lynx_timing_actual_fmp") == true) {
                        markPerfReady()
                        eventProcessor().flush()
                    }
                }
                HybridMonitorExecutor.executeOnMonitorAsyncThread(
                    PageUpdateTask(this, data)
                )
            }
        }
    }

    /**
     * Starts blank detection at most once per page session, and only in DEFAULT blank mode; any
     * later call only logs.
     */
    override fun w(blockList: Set<String>?) {
        viewSession?.apply {
            if (!isValid()) {
                return@apply
            }
            pageSession?.run {
                if (viewSession.config.blankMode == LynxBlankDetectMode.DEFAULT) {
                    if (blankDetectStarted) {
                        MonitorLogger.d("LynxViewMonitor", "Blank detection is started")
                    } else {
                        MonitorTags.reportEvent(sessionId(), "blank_check")
                        blankDetectStarted = true
                        traceSpan().putValue(true, LynxProperty.LYNX_BLANK_DETECTION_STARTED.key)
                        startBlankDetect()
                    }
                }
            }
        }
    }

    /**
     * Records the runtime-ready flag and timestamp, then refreshes tracing and flushes timing;
     * there is no effect without a page session.
     */
    override fun x() {
        viewSession?.apply {
            if (!isValid()) {
                return@apply
            }
            pageSession?.run {
                MonitorLogger.i(
                    "LynxViewMonitor",
                    "onRuntimeReady: ${templateUrl}, view: ${lynxView()}"
                )
                runtimeReadyCalled = true
                traceSpan().putValue(true, LynxProperty.LYNX_RUNTIME_READY_CALLED.key)
                pageTiming.runtimeReady = traceSpan().now(
                    LynxProperty.LYNX_PAGE_RUNTIME_READY,
                    null
                )
                refreshTracing()
                flushTiming()
            }
        }
    }

    override fun p(url: String?) {
        viewSession?.apply {
            // This plain return exits the whole function, so a null URL also skips lastPageSession
            // and onPageStarted at the end.
            if (!isValid() || url == null) {
                return
            }
            started = true
            traceSpan().putValue(true, SparkTracingKey.VIEW_IS_PAGE_STARTED.key)
            resetState()
            TimingBridge.registerHandlers(this)
            // flag is computed before pageUrl is overwritten below. The first start sees a null
            // pageUrl, so flag is false, and any later start sets it true.
            commonProps().flag = pageUrl != null
            commonProps().url = url
            commonProps().timestamp = TimeUtils.timestamp()
            pageUrl = url
            // On a reload or any repeat start, the old page session is released and replaced. On a
            // first start the existing page session is kept, and it may be null.
            if (pageReloaded || commonProps().flag) {
                pageSession?.release()
                pageSession = LynxPageSession(this)
                commonProps().pageName = pageSession?.pageName
            }
            // reuseSession takes the repeat-start flag, not whether pageReloaded caused a
            // replacement.
            pageSession?.setContainer(reuseSession = commonProps().flag)
            pageSession?.apply {
                startPage()
                // One timestamp serves as both start and showStart, so the two are always equal
                // after a page start.
                val now = traceSpan().now(
                    LynxProperty.LYNX_PAGE_SHOW_START,
                    null
                )
                val view = lynxView()
                if (view != null) {
                    setPageKey(viewSession.config.key)
                    setUrl(url)
                    lynxView()?.putParamsForReportingEvents(mapOf(LynxViewMonitor.LYNX_MONITOR_SESSION_ID_KEY to sessionId()))
                    // Later callbacks update this page's timing through timingRecord.current, for
                    // example its stage in onTimingSetup.
                    timingRecord.current = pageTiming
                    templateUrl = view.templateUrl
                    traceSpan().putValue(templateUrl, LynxProperty.LYNX_TEMPLATE_URL.key)
                    pageTiming.apply {
                        start = now
                        showStart = now
                        stage = 1
                    }
                    // Any failure while building or processing the navigationStart event is
                    // reported and swallowed, so the tags below are still written.
                    try {
                        val data = JSONObject()
                        data.putJsonValue("invoke_ts", System.currentTimeMillis())
                        // Unlike the check in m, this tests only for null, so the class name of
                        // any View type is recorded.
                        var nativeView: View? = viewSession.viewRef.get()
                        if (nativeView == null) {
                            MonitorLogger.e("MonitorViewSession", "view is null or not lynxview")
                            nativeView = null
                        }
                        data.putJsonValue("native_view", nativeView?.javaClass?.name)
                        eventProcessor().process(
                            MonitorEvent.Factory.create(
                                "navigationStart",
                                NamedJsonData("navigationStart", data)
                            ).apply {
                                with (meta) {
                                    this.url = url
                                    containerType = "lynx"
                                }
                            }
                        )
                    } catch (e: Throwable) {
                        ExceptionReporter.report(e)
                    }
                    with(viewSession.commonProps()) {
                        MonitorTags.putTag(
                            sessionId(),
                            "engine_type",
                            containerType
                        )
                        MonitorTags.putTag(
                            sessionId(),
                            "lynx_version",
                            lynxVersion
                        )
                        MonitorTags.putTag(
                            sessionId(),
                            "url",
                            this.url ?: ""
                        )
                        MonitorTags.putTag(
                            sessionId(),
                            "container_name",
                            kotlin.runCatching {
                                this@apply.traceSpan().putProperty(PropertyRegistry.CONTAINER_NAME.key, SessionProperty(this@apply))
                                this@apply.containerName
                            }.getOrElse { "" }
                        )
                        MonitorTags.reportEvent(sessionId(), "url_load")
                        MonitorTags.reportEvent(sessionId(), "page_start")
                    }

                }
            }
            // This runs even without a page session, as long as the view is still referenced. It
            // snapshots whether the view was attached and visible when the page started.
            viewRef.get()?.let { view ->
                attachedOnStart = view.isAttachedToWindow
                traceSpan().putValue(attachedOnStart, SparkTracingKey.VIEW_IS_ATTACHED_ON_PAGE_STARTED.key)
                visibleOnStart = view.visibility == View.VISIBLE
                traceSpan().putValue(visibleOnStart, SparkTracingKey.VIEW_IS_VISIBLE_ON_PAGE_STARTED.key)
                LynxProxy.bind(this)
                HybridMonitorExecutor.executeOnMonitorAsyncThread(
                    PageShowTask(view)
                )
            }
            // This is assigned whether or not a page session exists, so it can become null here.
            lastPageSession = pageSession
            onPageStarted()
        }
    }

    /**
     * Hands the runtime info to the page session unchanged; the info is dropped when there is no
     * page session.
     */
    override fun k(info: JavaOnlyMap?) {
        viewSession?.apply {
            if (!isValid()) {
                return@apply
            }
            pageSession?.setRuntimeInfo(info)
        }
    }

    /**
     * Hands the page info to the page session unchanged; the info is dropped when there is no page
     * session.
     */
    override fun e(jsonData: Map<String, Any>?) {
        viewSession?.apply {
            if (!isValid()) {
                return@apply
            }
            pageSession?.setPageInfo(jsonData)
        }
    }


    /**
     * Reports every non-null error, with no isValid check. For codes 100 and 103 it also creates a
     * page session if needed, moves the record to stage 1 and the page timing to stage 2, reports
     * nativeError and marks perf ready.
     */
    override fun d(e: LynxError?) {
        if (e == null) {
            return
        }
        viewSession?.apply {
            val error = ErrorData().apply {
                type = "lynx_error"
                code = e.b()
                message = e.c()
            }
            // Without a recorded URL, the URL field holds a query parameter built from the encoded
            // error message instead of a page URL.
            if (commonProps().url.isNullOrEmpty()) {
                commonProps().url = UrlUtils.buildParam("url", UrlUtils.encode(error.message))
            }
            (viewRef.get() as? LynxView)?.run(block = {
                LynxViewMonitor.INSTANCE.reportError(this, error, MonitorEvent.Factory.create("nativeError", error))
            })
            if (error.code == 100 || error.code == 103) {
                if (pageSession == null) {
                    pageSession = LynxPageSession(this)
                }
                pageSession?.apply {
                    // receivedError is stamped on whichever timing was current before the next
                    // lines replace it with pageTiming.
                    timingRecord.current?.receivedError = traceSpan().now(LynxProperty.LYNX_PAGE_RECEIVED_ERROR, null)
                    timingRecord.setStage(1)
                    timingRecord.current = pageTiming
                    timingRecord.current?.stage = 2
                    reportEvent("nativeError", error.toJson())
                    eventProcessor().flush()
                    refreshTracing()
                    markPerfReady()
                }
            }
        }
    }

    /**
     * Releases the page session, removes this session as the view's attach-state listener, stamps
     * the destroy time, and quits the trace span. It then clears the handlers registered in p and
     * updates the global first-load flag and last URL.
     */
    override fun g() {
        viewSession?.apply {
            if (!isValid()) {
                return@apply
            }
            LynxProxy.bind(this)
            pageSession?.release()
            viewRef.get()?.removeOnAttachStateChangeListener(this)
            SparkTraceSpan.recordDefaultTimestamp(
                traceSpan(),
                LynxProperty.LYNX_ON_VIEW_DESTROYED
            )
            val span = traceSpan()
            SparkTracing.quit(span.id)
            TimingBridge.handlersBySession[this]?.clear()
            LynxViewMonitor.INSTANCE.setGlobalLynxFirstLoad(false)
            // The last URL is the page session's url, or an empty string when there is no page
            // session.
            LynxViewMonitor.INSTANCE.setGlobalLynxLastUrl(pageSession?.url ?: "")
        }
    }

}
