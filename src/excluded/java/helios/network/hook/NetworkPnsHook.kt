/*
 * Builds a NetworkApiEvent for a hooked network call and fills it from the call's headers, URL
 * queries and hook extras. handleInvoke is the entry point. It filters api ids and, in the "after"
 * phase, reuses an event passed in the call parameters. Otherwise it builds a BaseEvent with
 * region, lifecycle and sampling data and hands it to buildPnsEvent. buildPnsEvent classifies the
 * request as hybrid or native, settles the dfid, exempted and dynamic request ids, writes some
 * values back as request headers through the selected service, and attaches a stack event per api
 * id. Both paths end in applyFinalUrl, which only acts on "after" events of api 400203.
 */
package helios.network.hook

import android.net.Uri
import api.ApiCallInfo
import com.bytedance.helios.api.consumer.ReportParam
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.api.service.IOkHttpService
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.helios.network.stack.StackEventCacheManager
import com.bytedance.helios.network.urlconnection.HttpURLConnectionWrapper
import com.bytedance.helios.network.urlconnection.HttpsURLConnectionWrapper
import com.bytedance.helios.statichook.config.ApiHookConfig
import app.network.event.ApiHookRegistry
import event.NetworkApiEvent
import app.network.event.NetworkRequestConfig
import app.network.event.NetworkStackEvent
import app.foreground.ForegroundMonitor
import guard.BaseEvent
import guard.DefaultSampleRateModel
import guard.OriginalInvokeContext
import app.lifecycle.AppLifecycle
import registry.HookedApiIds
import config.ConfigUtils
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

// ── 事件构造 ────────────────────────────────────────────────────────────

fun buildPnsEvent(baseEventParam: BaseEvent): NetworkApiEvent? {
    // The api id drives the rest: it selects the service, and ids 400001, 400101 and 400203 take
    // branches of their own further down.
    val apiId = baseEventParam.originalContext.id

    // Without a service for this api id no event is built, and handleInvoke then also returns
    // null.
    val service = NetworkComponent.selectService(apiId) ?: return null

    // When the shutdown config exists, each rate is sampled once here: the Boolean fields hold the
    // draw and the Normal fields keep the raw rates. With no config a default NetworkRequestConfig
    // is used.
    val defaultRequestConfig: NetworkRequestConfig? = NetworkComponent.settings?.networkConfig?.shutdownConfig?.let {
        NetworkRequestConfig(
            privateUrlMonitorRate = ConfigUtils.isSampled(it.normalRate),
            privateUrlInterceptRate = ConfigUtils.isSampled(it.errorRate),
            privateUrlMonitorNormalRate = it.normalRate,
            privateUrlInterceptNormalRate = it.errorRate,
        )
    } ?: NetworkRequestConfig()

    // headers and queries are read from the event after construction, so they are whatever
    // NetworkApiEvent extracted, and either may be null.
    val networkApiEvent = NetworkApiEvent(baseEventParam, service, defaultRequestConfig, -4194308)
    val baseEvent = networkApiEvent.baseEvent
    val headers = networkApiEvent.headers
    val queries: Map<String?, MutableList<String>?>? = networkApiEvent.queries

    val originalContext = baseEvent.originalContext
    val apiHookEvent = originalContext.extraInfo
    // The cast uses as ApiCallInfo?, so a non-null extraInfo of another type throws
    // ClassCastException; when called from handleInvoke, runCatching turns that into a null
    // result.
    val apiCallInfo = apiHookEvent as ApiCallInfo?
    val extras = apiCallInfo?.extras
    // pns_hybrid is expected to be a map; it supplies webview_channel here and webview_url for api
    // 400203.
    val pnsHybrid = extras?.get("pns_hybrid") as Map<*, *>?

    // 读取 webview_channel 信息
    val webviewChannel = pnsHybrid?.get("webview_channel")?.toString()

    // 业务通道追踪信息，最终写入 bizChannelTrace
    val bizChannelTrace = mutableMapOf<String, String>()

    (headers?.get("referer") ?: headers?.get("Referer"))?.let { referer2 ->
        referer2.firstOrNull()?.let { referer ->
            if (referer.isNotBlank()) {
                // Only the first referer value is used, with the lowercase key tried before the
                // capitalized one; a blank value adds nothing to the report.
                baseEvent.reportExtras["referer"] = referer
                baseEvent.reportParams.add(ReportParam("referer", referer, "log_extra", true))
            }
        }
    }

    // ── 解析请求 header ───────────────────────
    if (!headers.isNullOrEmpty()) {
        // 请求 header 中是否有 webview_dataflow_id
        if (headers.containsKey("x-metasec-webview-dataflow-id")) {
            // Only the first value of the dataflow id header is kept.
            networkApiEvent.hybridRouterDataflowId =
                headers["x-metasec-webview-dataflow-id"]?.get(0)
        }
        // 记录 web proxy header，用于上报
        if (headers.containsKey("x-tt-web-proxy")) {
            // The whole value list of the proxy header is reported, not just its first element.
            baseEvent.reportParams.add(
                ReportParam("x-tt-web-proxy", headers["x-tt-web-proxy"], null, true)
            )
        }
        // 设置 UA，用于上报
        baseEvent.reportParams.add(
            ReportParam(
                "user-agent",
                headers["User-Agent"] ?: (headers["user-agent"] ?: "pns-null"),
                "log_extra",
                true
            )
        )
        //记录 dfid
        headers["x-tt-dataflow-id"]?.get(0).let { dfid ->
            baseEvent.reportParams.add(ReportParam("dfid", dfid ?: "pns-null", null, true))
            // dfid may be null here: the report param gets "pns-null", while reportExtras and
            // networkApiEvent.dfid receive the null itself. networkApiEvent.dfid later feeds
            // dynamicRequestId.
            baseEvent.reportExtras["dfid"] = dfid
            networkApiEvent.dfid = dfid
        }
        // 是否是 is_isolate 请求
        if (headers.containsKey("is_isolate")) {
            // Any value other than exactly "true", such as "TRUE" or "1", counts as not isolated;
            // the trace stores 1 or 0.
            val isIsolate = headers["is_isolate"]?.get(0) == "true"
            networkApiEvent.isIsolate = isIsolate

            bizChannelTrace["is_isolate"] = if (isIsolate) "1" else "0"
            baseEvent.attributes["is_isolate"] = isIsolate

            // After reading it, the marker header is handed to the service for removal from the
            // request.
            networkApiEvent.service?.let { service ->
                service.removeHeaders(networkApiEvent, listOf("is_isolate"))
            }
        }
        // The pass id may arrive as a header or as a query. If both are present, the query value,
        // read later, replaces this one. Each is removed from the request once read.
        if (headers.containsKey("x-tt-pns-dt-pass-id")) {
            networkApiEvent.exemptedId = headers["x-tt-pns-dt-pass-id"]?.get(0)
            networkApiEvent.service?.let { service ->
                service.removeHeaders(networkApiEvent, listOf("x-tt-pns-dt-pass-id"))
            }
        }
        // isolationZone is only assigned when the header has a first value; otherwise it is left
        // untouched.
        headers["x-metasec-network-zone"]?.get(0)?.let {
            networkApiEvent.isolationZone = it
        }
    }
    if (!queries.isNullOrEmpty()) {

        if (queries.containsKey("x-tt-pns-dt-pass-id")) {
            networkApiEvent.exemptedId = queries["x-tt-pns-dt-pass-id"]?.get(0)
            networkApiEvent.service?.let { service ->
                service.removeQueries(networkApiEvent, listOf("x-tt-pns-dt-pass-id"))
            }
        }
    }

    // hybrid 判定
    val hybridChannel = extras?.get("hybrid_channel")
    // Hybrid classification is first match wins, in this order: hybrid_channel extra, pns_hybrid
    // webview_channel, request_tag_from query, the x-tt-web-proxy header, then the dataflow id
    // header; anything else is native. Example: no extras and only a dfid header of 671088650 ends
    // with reason DFID.
    if (hybridChannel != null) {
        // 携带 hybrid_channel 的请求视为 SPARK hybrid 请求
        baseEvent.eventSource = "hybrid"
        networkApiEvent.hybridReason = "SPARK"
    } else if (!webviewChannel.isNullOrBlank()) {
        //判断 hybrid 请求 先判断是否是 PNS 自加载的 Hybrid 请求，即 Hook context 中包含 pns_hybrid 可以获取到 webview_channel 信息；
        baseEvent.eventSource = "hybrid"
        // Only this branch records the webview channel, storing it in the event, the report
        // extras, the attributes and the trace.
        networkApiEvent.hybridReason = "PNS_HYBRID"
        networkApiEvent.webviewChannel = webviewChannel
        baseEvent.reportExtras["webview_channel"] = webviewChannel
        baseEvent.attributes["webview_channel"] = webviewChannel
        bizChannelTrace["webview_channel"] = webviewChannel
    } else if (!queries.isNullOrEmpty() && queries["request_tag_from"]?.isNotEmpty() == true) {
        // 判断 hybrid 请求 URL Query 中可以获取到 request_tag_from 字段，这种情况视为 hybrid 环境；
        baseEvent.eventSource = "hybrid"
        // Only an existing, non-empty request_tag_from list counts; the values themselves are not
        // inspected.
        networkApiEvent.hybridReason = "QUERY_REQ_TAG_FROM"
    } else if (headers != null && headers.isNotEmpty()) {
        // 判断 hybrid 请求 Header 中 x-tt-web-proxy 含 MelveRen 或 dataflow id 命中 hybrid 值；
        val webProxy = headers["x-tt-web-proxy"]

        // The header values are a list, so contains matches a whole element equal to "MelveRen", not
        // a substring.
        if (webProxy != null && webProxy.contains("MelveRen")) {
            baseEvent.eventSource = "hybrid"
            networkApiEvent.hybridReason = "HEADER_WEB_PROXY"
        } else {
            val list = headers["x-tt-dataflow-id"]
            // As with the proxy header, this matches a whole list element equal to 671088650.
            if (list != null && list.contains("671088650")) {
                baseEvent.eventSource = "hybrid"
                networkApiEvent.hybridReason = "DFID"
            } else {
                baseEvent.eventSource = "native"
            }
        }
    } else {
        baseEvent.eventSource = "native"
    }


    //将请求来源写入请求header
    if (networkApiEvent.baseEvent.originalContext.id == 400203) {
        // For api 400203 the event source and content type are written back as request headers, so
        // this must run after the classification above. The offline branch further down can still
        // change eventSource without touching this header.
        networkApiEvent.service?.addHeaders(
            networkApiEvent,
            mapOf("x-metasec-event-source" to baseEvent.eventSource)
        )
        networkApiEvent.service?.addHeaders(
            networkApiEvent,
            mapOf("x-metasec-content-type" to (networkApiEvent.contentType ?: "pns-null"))
        )
    }

    // 400203 读取网络库名称与 webview_url
    if (baseEvent.originalContext.id == 400203) {
        val netLibraryName =
            (baseEvent.originalContext.extraInfo as ApiCallInfo?)?.extras?.get("net_client_type")
                ?.toString()
        // Falls back to the fixed name when the hook extras carry no net_client_type.
        baseEvent.resourceName = netLibraryName ?: "MelveRen"

        val webviewUrl = pnsHybrid?.get("webview_url")?.toString()

        if (!webviewUrl.isNullOrBlank()) {
            // Keeps the text before the first ?. With no ?, split returns one part and the URL
            // stays unchanged. Example: a.html?x=1 becomes a.html.
            val webviewUrl2 = webviewUrl.split("?").let {
                if (it.size > 1) { it[0] } else { webviewUrl }
            }
            networkApiEvent.webviewUrl = webviewUrl2

            baseEvent.reportExtras["webview_url"] = webviewUrl2
            baseEvent.attributes["webview_url"] = webviewUrl2
            bizChannelTrace["webview_url"] = webviewUrl2
        }
    }

    // hybrid_channel is stored whatever its type, converted with toString.
    hybridChannel?.let { networkApiEvent.hybridChannel = it.toString() }

    // 读取 origin_url（去掉 query 部分）
    val hasOriginUrl = extras?.get("origin_url")?.let {
        var originUrl = it.toString()
        val queryIndex = originUrl.indexOf('?')
        if (queryIndex > 0) {
            originUrl = originUrl.substring(0, queryIndex)
        }
        networkApiEvent.hybridOriginUrl = originUrl
        bizChannelTrace["origin_url"] = originUrl

        // 400203 请求写入 origin url 请求头
        if (networkApiEvent.baseEvent.originalContext.id == 400203) {
            networkApiEvent.service?.addHeaders(
                networkApiEvent,
                mapOf("x-metasec-hybrid-origin-url" to originUrl)
            )
        }
        // hasOriginUrl is true whenever the origin_url extra exists, even if its text is empty.
        true
    } ?: false

    // 读取 spark_event_id 并写入请求头
    extras?.get("spark_event_id")?.let {
        val sparkEventId = it.toString()
        networkApiEvent.sparkEventId = sparkEventId

        // Unlike the origin url header, this header is added for every api id, not only 400203.
        networkApiEvent.service?.addHeaders(
            networkApiEvent,
            mapOf("x-metasec-spark-event-id" to sparkEventId)
        )
        bizChannelTrace["spark_event_id"] = sparkEventId
    }

    // 上报是否携带 origin_url
    baseEvent.reportParams.add(
        ReportParam("has_origin_url", hasOriginUrl)
    )

    // 特殊逻辑：离线模式
    if (NetworkComponent.isOffLineEnv() && !headers.isNullOrEmpty() && headers.containsKey("x-tt-hybrid-referer")) {
        // Runs after the origin_url extra step, so in an offline environment the
        // x-tt-hybrid-referer header replaces that value in hybridOriginUrl and the trace, and
        // overrides the earlier hybrid classification.
        networkApiEvent.hybridOriginUrl = headers["x-tt-hybrid-referer"]?.get(0)

        bizChannelTrace["origin_url"] = networkApiEvent.hybridOriginUrl!!
        baseEvent.eventSource = "hybrid"
        networkApiEvent.hybridReason = "offline_mock"
    }

    // 依次从 header、query、dfid、exemptedId 中确定 dynamicRequestId
    if (headers != null) {
        // Precedence for dynamicRequestId: the header value first, then the query value, which
        // overwrites it, then dfid unless it is one of three reserved values, then exemptedId.
        // Example: no header or query, dfid 671088640 and pass id p1 gives p1.
        headers["x-metasec-dynamic-request-id"]?.let {
            if (it.isNotEmpty()) {
                networkApiEvent.dynamicRequestId = it[0]
            }
        }
    }
    if (!queries.isNullOrEmpty()) {
        // query 中的值覆盖 header 中的值
        queries["x-metasec-dynamic-request-id"]?.let {
            if (it.isNotEmpty()) {
                networkApiEvent.dynamicRequestId = it[0]
            }
        }
    }
    // 未传递 dynamicRequestId 时，优先取非保留值的 dfid
    if (networkApiEvent.dynamicRequestId == null) {
        networkApiEvent.dfid?.let {
            // These three dfid values are never taken as the dynamic request id.
            if (it != "671088650" && it != "671088640" && it != "134217728") {
                networkApiEvent.dynamicRequestId = it
            }
        }
    }
    // 仍未确定时，取 exemptedId
    if (networkApiEvent.dynamicRequestId == null) {
        networkApiEvent.dynamicRequestId = networkApiEvent.exemptedId
    }
    // 记录免注入 id
    networkApiEvent.exemptedId?.let {
        // Appended each time an event is built, with no check for an existing equal entry.
        networkApiEvent.exemptedList.add(it)
    }

    networkApiEvent.bizChannelTrace = bizChannelTrace
    // An empty trace is reported as the string pns-null, while the event itself keeps the empty
    // map.
    val traceReportValue: Any = bizChannelTrace.ifEmpty { "pns-null" }
    baseEvent.reportParams.add(
        ReportParam("biz_channel_trace", traceReportValue, "log_extra", true)
    )

    // 域名档位
    networkApiEvent.domain
        ?.let {
            // Domain type is only set when the event has a domain.
            val type = NetworkDomainRecognize.domainIdentityRecognize(it)
            networkApiEvent.domainType = type
        }

    // The stack event source differs per api. 400001 reads the pending request from the URL
    // connection wrappers. 400101 looks it up by the OkHttp call. 400203 looks it up by path, with
    // the pns_network_stack extra as fallback. Other ids leave it unset.
    when (originalContext.id) {
        400001 -> {
            val instance = originalContext.thisOrClass
            if (instance is HttpURLConnectionWrapper) {
                networkApiEvent.networkStackEvent = instance.pendingRequest
            } else if (instance is HttpsURLConnectionWrapper) {
                networkApiEvent.networkStackEvent = instance.pendingRequest
            }
        }

        400101 -> {
            // The cast to IOkHttpService? throws if the service selected for 400101 is of another
            // type.
            networkApiEvent.networkStackEvent = StackEventCacheManager.getStackEvent(
                (networkApiEvent.service as IOkHttpService?)?.getOkHttpCall(originalContext)
            )
        }

        400203 -> {
            networkApiEvent.networkStackEvent = StackEventCacheManager.getStackEvent(networkApiEvent.path)
                ?: (originalContext.extraInfo as ApiCallInfo?)?.extras?.let { map ->
                    map["pns_network_stack"] as NetworkStackEvent?
                }
        }
    }

    // applyFinalUrl returns at once for anything but 400203 "after" events.
    applyFinalUrl(networkApiEvent)
    return networkApiEvent
}

// ── 统一事件构造入口 ──────────────────────────────────────────────────────

/**
 * 概述：handle 事件构造入口
 *
 * @param originalInvokeContext 插桩点返回的原始调用上下文
 * @return 构造完成的 [NetworkApiEvent]，或 null（无法处理）
 */
fun handleInvoke(originalInvokeContext: OriginalInvokeContext): NetworkApiEvent? {
    val apiId = originalInvokeContext.id

    // 仅处理已登记的 api_id 或 400000
    if (apiId !in HookedApiIds.ids && apiId != 400000) return null

    // "after" 阶段：复用调用参数中已构造的事件
    val reuseOrCopy: NetworkApiEvent? = if (originalInvokeContext.invokeType == "after") {
        when (apiId) {
            // In the after phase the event built before the call is taken from the call parameters
            // and copied with this context: index 1 for 400001, index 2 for 400101 and 400203. A
            // missing or wrongly typed parameter gives null, so a fresh event is built instead.
            400001 -> (originalInvokeContext.parameters?.getOrNull(1) as? NetworkApiEvent)
                ?.copyForInvoke(originalInvokeContext)

            400101, 400203 -> (originalInvokeContext.parameters?.getOrNull(2) as? NetworkApiEvent)
                ?.copyForInvoke(originalInvokeContext)
                ?.also { applyFinalUrl(it) }

            else -> null
        }
    } else {
        null
    }

    return reuseOrCopy ?: run {
        val baseEvent = BaseEvent().also { event ->
            // ApiHookConfig 中未找到时回退到 ApiHookRegistry
            event.originalContext = originalInvokeContext
            // The resource name comes from ApiHookConfig, then ApiHookRegistry, else an empty
            // string; buildPnsEvent overwrites it for 400203.
            event.resourceName =
                (ApiHookConfig.configs[apiId] ?: ApiHookRegistry.apiHookDefs[apiId])
                    ?.resourceName.orEmpty()
            val s = NetworkComponent.settings
            event.appId = s?.appId.orEmpty()
            // Each region getter is optional; a missing proxy or getter yields an empty string.
            event.userRegion = NetworkComponent.commonProxy?.userRegionGetter?.invoke().orEmpty()
            event.regionSource = NetworkComponent.commonProxy?.regionSourceGetter?.invoke().orEmpty()
            event.currentRegion = NetworkComponent.commonProxy?.currentRegionGetter?.invoke().orEmpty()
            event.processName = ForegroundMonitor.getProcessName()
            // Without settings the lifecycle timeout is two seconds, that is 2000 ms.
            event.lifecycleInfo = AppLifecycle.getLifecycleInfo(
                s?.timeoutMillis ?: TimeUnit.SECONDS.toMillis(2)
            )
            // 优先使用匹配 apiId 的采样配置，否则使用默认采样配置
            val sampleRateSettings = s?.sampleRateSettings
            // The first apiSampleRates entry whose apiIds contains this id wins over the default
            // config. Each of the three flags is drawn once here from its rate, and with no config
            // at all a default model is used.
            event.sampleRate = (sampleRateSettings?.apiSampleRates
                ?.firstOrNull { apiId in it.apiIds }
                ?: sampleRateSettings?.defaultConfig)
                ?.let {
                    DefaultSampleRateModel(
                        ConfigUtils.isSampled(it.monitorNormal),
                        ConfigUtils.isSampled(it.monitorError),
                        ConfigUtils.isSampled(it.interceptError),
                        it
                    )
                }
                ?: DefaultSampleRateModel()
        }
        // Any exception while building, including a failed cast, is swallowed, and the call yields
        // null.
        runCatching { buildPnsEvent(baseEvent) }.getOrNull()
    }
}

fun applyFinalUrl(networkApiEvent: NetworkApiEvent) {
    // 1. 仅处理 400203 的 after 事件
    if (networkApiEvent.baseEvent.originalContext.id != 400203) return
    if (networkApiEvent.baseEvent.originalContext.invokeType != "after") return

    // 2. 取跟随后的真实地址（最终 Response 头）
    val resp = networkApiEvent.getResponseHeaders()
    // Only the first value of the final url response header is used; a blank or missing value
    // keeps the existing finalUri.
    val finalUrlHeaderValue: String? = resp?.get("x-tt-net-final-url")?.firstOrNull()

    // 没跟随 / 无 Response，不更新
    if (finalUrlHeaderValue.isNullOrBlank()) return

    // 3. 解析并更新
    val finalUrl = runCatching { Uri.parse(URLDecoder.decode(finalUrlHeaderValue, "UTF-8")) }.getOrNull()
    if (finalUrl != null) {
        networkApiEvent.finalUri = finalUrl
    }
}
