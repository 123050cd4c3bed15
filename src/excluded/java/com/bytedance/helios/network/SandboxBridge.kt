/*
 * Decides, for a single network request given as method, URL, headers, body and extra fields,
 * whether it is intercepted, and returns 0 or 1. handleByIxnevik2 decodes JSON-encoded headers and
 * extra, then delegates to handleByIxnevik. A settings flag picks the path: either a report map
 * goes to InterceptorRegistry, or a NetworkEventSession is run. The object also posts timing costs
 * to a worker thread and checks URLs against AccountConfigSnapshot.
 */
package com.bytedance.helios.network

import androidx.annotation.Keep
import com.bytedance.helios.common.utils.WorkerThread
import com.bytedance.helios.network.pipeline.AccountConfigSnapshot
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.helios.network.session.NetworkAction
import com.bytedance.helios.network.session.NetworkEventSession
import com.bytedance.librarian.Librarian
import com.bytedance.pumbaa.common.business.gson.GsonUtils
import com.bytedance.pumbaa.settings.impl.PumbaaSandboxSettings
import app.network.params.InterceptorRegistry
import app.network.params.NoOpSession
import metrics.CostReportTask
import monitor.MonitorConfig
import org.json.JSONException
import org.json.JSONObject
import java.net.URL
import java.nio.ByteBuffer

@Keep
object SandboxBridge {
    /**
     * Loading the native library runs once, when the object is first used. Any failure is
     * swallowed, so the object still initializes.
     */
    init {
        try {
            loadLibrary("ixnevik-network")
        } catch (t: Throwable) {
        }
    }

    @JvmStatic
    private external fun testFromNative()

    @JvmStatic
    fun testNative() {
    }

    @JvmStatic
    @Keep
    fun handleByIxnevik(
        method: String?,
        url: String?,
        headers: Map<String, String>?,
        body: ByteBuffer?,
        bodySize: Int,
        extra: Map<String, String>?
    ): Int {
        // The event is built first because both paths read it: the report pipeline reads its extra
        // and headers, and the session path handles it.
        val event = SandboxNetworkEvent(method, url, headers, body, bodySize, extra)
        val sandboxConfig = PumbaaSandboxSettings.sandboxSettings.value
        // Returns 0 when the request is to be intercepted and 1 otherwise, on both paths.
        if (sandboxConfig.useReportPipeline) {
            try {
                // LinkedHashMap keeps keys in insertion order; data holds request fields and
                // params holds report parameters.
                val data = LinkedHashMap<String, Any?>()
                val params = LinkedHashMap<String, Any?>()
                params.put("report_reason", "2030")

                data.put("event_type", "SandboxNetwork")
                data.put("sandbox_method", method)

                if (url != null) {
                    // A malformed URL yields null, so scheme, domain, path and query are still
                    // put, but as null values.
                    val urlObj = try { URL(url) } catch (t: Throwable) { null }
                    data.put("scheme", urlObj?.protocol)
                    data.put("domain_after_tnc", urlObj?.host)
                    data.put("path", urlObj?.path)
                    data.put("query_str", urlObj?.query)
                    urlObj?.host?.let {
                        // domain_type is added only when a host was parsed.
                        params.put("domain_type", NetworkDomainRecognize.domainIdentityRecognize(it))
                    }
                }
                event.extra?.let {
                    params.put("event_source", it["event_source"])
                    params.put("function_sig_name", it["function_sig_name"])
                    params.put("trigger_id", it["function_sig_name"])
                    params.put("dfid", it["dfid"])
                    params.put("transition_dfid", it["transition_dfid"])
                    // Only the exact string "true" gives true; a missing or any other value gives
                    // false.
                    params.put("sandbox_result", it["sandbox_result"] == "true")
                    params.put("is_in_sandbox_region", it["is_in_sandbox_region"])
                    params.put("sandbox_state", it["sandbox_state"])
                    params.put("sandbox_channel", it["sandbox_channel"])
                }
                event.headers?.let {
                    // Both header spellings are tried, and the capitalized form wins if both are
                    // present.
                    params.put("content_type", it["Content-Type"] ?: it["content-type"])
                    params.put("hybrid_origin_url", it["x-metasec-hybrid-origin-url"])
                    params.put("hybrid_router_dataflow_id", it["x-metasec-webview-dataflow-id"])
                    data.put("header_mss", it)

                    // A missing origin-host header is reported as "pns-null" rather than null.
                    params.put("dynamic_cdn_domain", it["x-tt-melveren-origin-host"] ?: "pns-null")
                }
                // Only a NoOpSession result returns 0; any other result falls through to 1.
                if (InterceptorRegistry.resolveResult(data, "sandbox", params) is NoOpSession) {
                    return 0
                }
            } catch (t: Throwable) {
                // Any exception during building or resolving is printed, and the request gets 1.
                t.printStackTrace()
            }
            return 1
        } else {
            val session = NetworkEventSession(event)
            val action = session.handle()
            // Only ACTION_INTERCEPT gives 0.
            return if (action.type == NetworkAction.ACTION_INTERCEPT) 0 else 1
        }
    }

    @JvmStatic
    @Keep
    fun handleByIxnevik2(
        method: String?,
        url: String?,
        headersJson: String?,
        buffer: ByteBuffer?,
        bodySize: Int,
        extraJson: String?
    ): Int {
        // Malformed JSON is treated like absent JSON and becomes null, so the request is still
        // handled without headers.
        val headers = headersJson?.let {
            try {
                GsonUtils.gson.fromJson<Map<String, String>>(it, GsonUtils.mapType)
            } catch (t: Throwable) {
                null
            }
        }
        // Extra fields are decoded the same way, with malformed JSON becoming null.
        val extra = extraJson?.let {
            try {
                GsonUtils.gson.fromJson<Map<String, String>>(it, GsonUtils.mapType)
            } catch (t: Throwable) {
                null
            }
        }
        return handleByIxnevik(method, url, headers, buffer, bodySize, extra)
    }

    @JvmStatic
    @Keep
    @Throws(JSONException::class)
    fun monitorCost(name: String, cost: Long) {
        // Nothing is built or posted for names that MonitorConfig does not select.
        if (MonitorConfig.getInstance().shouldMonitor(name)) {
            // The cost is reported as a one-key object, such as {"name": 12}.
            val costInfo = JSONObject()
            costInfo.put(name, cost)
            // The cost is reported from the worker thread
            WorkerThread.ensureStarted()
            WorkerThread.handler.post(CostReportTask(name, costInfo, null))
        }
    }

    @JvmStatic
    fun loadLibrary(libraryName: String) {
        Librarian.loadLibrary(libraryName)
    }

    @JvmStatic
    @Keep
    fun matchAgSchema(urlStr: String?): Boolean {
        // A null URL never matches.
        urlStr ?: return false
        return try {
            val url = URL(urlStr)
            val host = url.host
            val path = url.path
            AccountConfigSnapshot.matches(host, path)
        } catch (e: Exception) {
            false
        }
    }

}
