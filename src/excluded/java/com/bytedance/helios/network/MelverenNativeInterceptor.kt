/*
 * Feeds a native HTTP stack's request and response hooks into a rule pipeline. On a request, it
 * links the trace-derived task id to the PNS event id in a shared cache and claims any pending
 * event from WeakRequestCache. It then settles the dataflow header, event source and hybrid
 * origin, and, when the pipeline is on, asks InterceptorRegistry for a verdict whose header, query
 * and cookie edits are collected in a NetworkRequestInfo. A cache check may drop the request
 * outright; otherwise the collected edits become one RequestResult whose RequestModified kind
 * reflects what changed. On a response, it parses the trace and first set-cookie header, takes the
 * matching entry out of the shared cache and reports to the same registry without changing the
 * response.
 */
package com.bytedance.helios.network

import com.bytedance.frameworks.baselib.network.http.NativeRequestInterceptor
import com.bytedance.helios.common.utils.MonitorThread
import com.bytedance.helios.network.pipeline.PipelineCacheHolder
import com.bytedance.helios.network.pipeline.WeakRequestCache
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.helios.network.util.NetworkUtils
import com.bytedance.pumbaa.core.event.EventPipeline
import app.experiment.PnsEngineExperiment
import java.net.URI
import java.net.URL
import java.util.Locale
import org.json.JSONObject
import app.network.params.InterceptorRegistry
import app.network.params.NoOpSession
import app.network.params.ParamsResult

/**
 * Keeps no state of its own: every call reads shared holders (ResponseCacheHolder,
 * WeakRequestCache, NetworkComponent settings), so concurrent requests meet only through those.
 */
class MelverenNativeInterceptor : NativeRequestInterceptor.InterceptorCallback {
    /**
     * Returns NOT_MODIFIED early when the native interceptor config is missing or disabled, but
     * only after the cache bookkeeping above it has run.
     */
    override fun onRequestInterceptorCallback(
        urlStr: String,
        originalHeaders: MutableMap<String, String>?,
        list: List<String>?
    ): NativeRequestInterceptor.RequestResult {
        // The request callback adds entries to this map and the response callback removes them,
        // and both lock the same map object.
        val responseCache = ResponseCacheHolder.cache
        val pnsEventId = originalHeaders?.get("x-metasec-pns-event-id")
        // traceId is null whenever the split yields a single part, which includes a missing trace
        // header.
        val traceId = (originalHeaders?.get("x-tt-trace-id") ?: "").split(*charArrayOf()).run {
            if (this.size > 1) this[1] else null
        }
        // An entry is stored only when both the task id and the PNS event id are present.
        traceId?.let { requestTaskId ->
            pnsEventId?.let { responseEventId ->
                synchronized(responseCache) {
                    responseCache[requestTaskId] = responseEventId
                }
            }
        }
        // Removing the event from the weak cache lets only one request claim it; get() can still
        // return null if the referent was already collected.
        val eventWithCallback = pnsEventId?.let { eventId ->
            WeakRequestCache.cache.remove(eventId)?.get()
        }
        // The event is flagged even when the interceptor turns out to be disabled below.
        eventWithCallback?.caughtByNativeRequestInterceptor = true
        val networkConfig = NetworkComponent.settings?.networkConfig
        if (networkConfig == null || networkConfig.nativeInterceptorConfig?.enabled != true) {
            return NativeRequestInterceptor.RequestResult(NativeRequestInterceptor.RequestModified.NOT_MODIFIED)
        }

        // A malformed or empty urlStr leaves url null, so every later use of url goes through
        // null-safe calls.
        val url = try {
            URL(urlStr)
        } catch (e: Exception) {
            null
        }
        val headerMap = originalHeaders ?: mutableMapOf()
        val info = NetworkRequestInfo(
            url,
            headerMap
        )


        // The first list element is the IP, and the second element is the TNC domain.
        val ip = list?.get(0) ?: ""

        // fall back to the ip when the tnc domain is empty
        val tncDomain = list?.let {
            // An element that is null or empty becomes "", and is replaced by the IP only when
            // useDomainIfTncEmpty is set.
            val rawDomain = it[1]
            var tempDomain = rawDomain ?: ""
            if (tempDomain == "") {
                if (NetworkComponent.settings?.networkConfig?.useDomainIfTncEmpty == true) {
                    tempDomain = ip
                }
            }
            tempDomain
        } ?: ""



        // region 风控替换 dataFlowId
        val dataFlowId = originalHeaders?.get("x-tt-dataflow-id")
        // Starts as "", so when urlStr is empty this value stays "" and is compared against
        // dataFlowId at the write below.
        var newDataFlowId: String? = ""

        //check url not empty
        if (urlStr != "") {
            if (dataFlowId != null) {
                // A numeric id is kept only if it equals the fixed constant, lies in the half-open
                // range, or the TNC domain is recognized; otherwise it becomes "". A non-numeric
                // id such as "abc" fails toIntOrNull and is kept unchanged.
                newDataFlowId = dataFlowId.toIntOrNull()?.let {
                    if (it == 0x28000000 || it in 0x2C000000 until 0x2D000000 || NetworkDomainRecognize.domainIdentityRecognize(
                            tncDomain
                        ) != ""
                    ) dataFlowId else ""
                } ?: dataFlowId
            } else if (NetworkDomainRecognize.domainIdentityRecognize(tncDomain) != "") {
                //没有DFID
                newDataFlowId = if (tncDomain == "") "" else dataFlowId
            }
        }

        // The header is written whenever the decided value is non-null and differs, including
        // writing "" when no header existed and the domain was not recognized.
        if (newDataFlowId != null && newDataFlowId != dataFlowId) {
            info.mutableHeaders["x-tt-dataflow-id"] = newDataFlowId
            originalHeaders?.put("x-tt-dataflow-id", newDataFlowId)
        }

        // region dynamic cdn
        var dynamicCdnDomain: String? = null
        // Only TNC domains starting with "aggr" take the origin host header, and they also copy it
        // onto the claimed event.
        if (tncDomain.startsWith("aggr")) {
            dynamicCdnDomain = originalHeaders?.get("x-tt-melveren-origin-host")
            eventWithCallback?.dynamicCdnDomain = dynamicCdnDomain
        }
        // endregion

        // region event source and hybrid origin
        var originUrl: String? = null
        var domainIn: String? = null
        var eventSource: String? = "native"
        var hybridChannel: String? = null
        // A claimed event supplies its own origin, channel and method. Without one, the source is
        // inferred from the request's sss-network-channel query parameter.
        if (eventWithCallback != null) {
            originUrl = eventWithCallback.hybridOriginUrl
            hybridChannel = eventWithCallback.hybridChannel
            eventSource = eventWithCallback.baseEvent.method
            domainIn = originUrl?.let {
                try {
                    URL(it)
                } catch (e: Exception) {
                    null
                }
            }?.host
        } else {
            val params = NetworkUtils.parseQueryParameters(url?.query ?: "")
            val channelId = params["sss-network-channel"]?.get(0)
            if (channelId != null) {
                eventSource = "hybrid"
                // Channel details come from the common proxy's spark lookup. If the proxy or the
                // lookup is absent, hybridChannel and originUrl stay null.
                val channel = NetworkComponent.commonProxy?.getSparkEvent?.invoke(channelId)
                hybridChannel = channel?.get("hybrid_channel")
                originUrl = channel?.get("origin_url")
            }
            // domainIn is the host of the hybrid origin URL, and stays null if that URL does not
            // parse.
            if (eventSource == "hybrid" && originUrl != null) {
                domainIn = try {
                    URL(originUrl)
                } catch (e: Exception) {
                    null
                }?.host
            }
        }
        //end

        //check sss-network-channel
        val newUrl = if (urlStr.contains("sss-network-channel") && url != null) {
            // Removes every sss-network-channel parameter: "a=1&sss-network-channel=7&b=2" becomes
            // "a=1&b=2", and a query holding only that parameter becomes null, dropping the "?"
            // entirely.
            val uri = url.toURI()
            val queryParams = (uri.query ?: "").split("&")
            val newQuery =
                queryParams.filter { !it.startsWith("sss-network-channel=") }.joinToString("&")

            URI(
                uri.scheme,
                uri.authority,
                uri.path,
                if (newQuery.isEmpty()) null else newQuery,
                uri.fragment
            ).toURL()
        } else {
            null
        }
        //end

        if (EventPipeline.isEnabled() && PnsEngineExperiment.config.pipelineEnabled) {
            info.mutableHeaders[""] = "1"
            // A stripped URL becomes lastUrl, which later selects the URL-carrying result kinds.
            newUrl?.let {
                info.lastUrl = it.toString()
            }

            val path = url?.path
            // Strips at most one trailing slash: "/api/v1/" becomes "/api/v1" and "/" becomes "".
            val trimmedPath = if (path != null && path.endsWith('/')) {
                path.substring(0, path.length - 1)
            } else path

            // The stripped URL wins over the original for both the URL object and its string. The
            // trigger value is set only when a PNS event id exists, and that id is preferred over
            // the trace id.
            val event = NativeNetworkEvent(
                if (pnsEventId != null) "10821" else "",
                pnsEventId ?: traceId,
                newUrl ?: url,
                newUrl?.toString() ?: urlStr,
                ip,
                tncDomain,
                path,
                trimmedPath,
                originalHeaders,
                newDataFlowId,
                eventSource,
                originUrl,
                domainIn,
                hybridChannel,
                dynamicCdnDomain
            )

            // Describes the request to InterceptorRegistry. The extra map below carries the event
            // context alongside it.
            val params = mapOf<String, Any?>(
                "url" to event.urlString,
                "scheme" to event.url?.protocol,
                "domain" to event.domain,
                "domain_after_tnc" to event.domainAfterTnc,
                "path" to event.path,
                "event_type" to "melveren",
                "header_mss" to event.header,
                "query_str" to event.url?.query,
                "function_sig_name" to "melveren_native_callback"
            )

            val inSandboxRegion = NetworkComponent.settings?.sandboxRegionIds?.contains("")

            val extra = mapOf<String, Any?>(
                "trigger_id" to event.triggerId,
                "" to event.trimmedPath,
                "event_source" to event.eventSource,
                "dfid" to event.dataFlowId,
                "hybrid_origin_url_domain" to event.hybridOriginUrlDomain,
                "melveren_task_id" to event.taskId,
                "is_in_sandbox_region" to when (inSandboxRegion) {
                    true -> "1"
                    false -> "0"
                    else -> ""
                },
                "sandbox_region_criteria" to "",
                "sandbox_state" to (NetworkComponent.commonProxy?.sandboxStateGetter?.invoke() ?: ""),
                "user_agent" to (event.header?.get("User-Agent") ?: event.header?.get("user-agent") ?: ""),
                "domain_type" to NetworkDomainRecognize.domainIdentityRecognize(event.domainAfterTnc),
                "dynamic_cdn_domain" to event.dynamicCdnDomain,
            )

            // The verdict is either a drop (NoOpSession) or a set of edits (ParamsResult). Any
            // other result type leaves the request untouched.
            val calResult =
                InterceptorRegistry.resolveResult(params, "melveren", extra)


            // The edits below are written into the collections read from info, which the final
            // result is built from.
            val mutableHeaders = info.mutableHeaders
            val removedHeaders = info.removedHeaders
            val queryParams = info.queryParams
            val formField = info.formFields


            when (calResult) {
                is NoOpSession -> {
                    // A drop is signalled only by this header, and the spark listener, if an event
                    // id header exists, gets code 101.
                    mutableHeaders["x-metasec-melveren-native-drop"] =
                        "1"
                    event.header?.get("x-metasec-spark-event-id")?.let { sparkId ->
                        NetworkComponent.commonProxy?.notifySpark?.invoke(
                            sparkId,
                            mapOf(
                                "code" to "101",
                                "errMsg" to "This request is dropped by PNS network control."
                            )
                        )
                    }
                }

                is ParamsResult -> {
                    val resultParams = calResult.params
                    if (resultParams.containsKey("header")) {
                        // Each of "header", "query" and "cookie", when present, must be a
                        // JSONObject or the cast throws. Its "update" is an object of string
                        // values and its "remove" is an array of names.
                        val headerConfig = resultParams["header"] as JSONObject
                        if (headerConfig.has("update")) {
                            val updateConfig = headerConfig.getJSONObject("update")
                            val keys = updateConfig.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                // Header names are lowercased with Locale.ROOT for both updates
                                // and removals, so "X-Foo" and "x-foo" target the same header.
                                mutableHeaders[key.lowercase(Locale.ROOT)] = updateConfig.getString(key)
                            }
                        }
                        if (headerConfig.has("remove")) {
                            val removeConfig = headerConfig.getJSONArray("remove")
                            for (i in 0 until removeConfig.length()) {
                                removedHeaders.add(removeConfig.getString(i).lowercase(Locale.ROOT))
                            }
                        }
                    }
                    if (resultParams.containsKey("query")) {
                        val queryConfig = resultParams["query"] as JSONObject
                        if (queryConfig.has("update")) {
                            val updateConfig = queryConfig.getJSONObject("update")
                            val keys = updateConfig.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                queryParams[key] = updateConfig.getString(key)
                            }
                        }
                        if (queryConfig.has("remove")) {
                            val removeConfig = queryConfig.getJSONArray("remove")
                            for (i in 0 until removeConfig.length()) {
                                // A null value marks a query parameter for removal when
                                // updateOrRemoveQueryParameters rewrites the URL.
                                queryParams[removeConfig.getString(i)] = null
                            }
                        }
                    }
                    if (resultParams.containsKey("cookie")) {
                        val cookieConfig = resultParams["cookie"] as JSONObject
                        if (cookieConfig.has("update")) {
                            val updateConfig = cookieConfig.getJSONObject("update")
                            val keys = updateConfig.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                // Cookie edits go into formFields, with null meaning removal, and
                                // are applied to the cookie header further down.
                                formField[key] = updateConfig.getString(key)
                            }
                        }
                        if (cookieConfig.has("remove")) {
                            val removeConfig = cookieConfig.getJSONArray("remove")
                            for (i in 0 until removeConfig.length()) {
                                formField[removeConfig.getString(i)] = null
                            }
                        }
                    }
                }
            }
        }

        // endregion

        if (eventWithCallback != null) {
            // A claimed event is annotated in place. Otherwise, if reporting is enabled, a
            // CalEventRunnable is posted to the monitor thread, and ensureStarted must run before
            // its handler is used.
            eventWithCallback.apply {
                this.originDomain = ip
                this.tncDomain = tncDomain
            }
        } else if (PnsEngineExperiment.config.eventReportEnabled) {
            // Receives the original dataFlowId, not the rewritten one.
            val getEventTask = CalEventRunnable(
                ip,
                tncDomain,
                dataFlowId,
                url,
                eventSource,
                originUrl,
                domainIn,
                hybridChannel
            )
            MonitorThread.ensureStarted()
            MonitorThread.handler.post(getEventTask)
        }

        // Runs only when the experiment enables cache drops and AG control is off. A non-zero
        // reason from PipelineCacheHolder.check means drop.
        if (PnsEngineExperiment.config.cacheDropEnabled && !networkConfig.agControlConfig.enabled) {
            //check cache and drop
            val reason = PipelineCacheHolder.check(
                url?.protocol ?: "",
                tncDomain,
                url?.path ?: "",
                originalHeaders
            )
            if (reason != 0) {
                // Offline environments show a dialog for reasons 2 and 3, found by reflection; any
                // reflection failure is swallowed so the drop still proceeds.
                if (NetworkComponent.isOffLineEnv()) {
                    val dialogTitle = when (reason) {
                        2 -> "ErrCode:2 Sandbox-AG Control"
                        3 -> "ErrCode:3 Sandbox-AG Control"
                        else -> null
                    }
                    if (dialogTitle != null) {
                        try {
                            val alertDialogManagerKlass =
                                Class.forName("com.bytedance.helios.tools.skyeye.ui.dialog.AlertDialogManager")
                            val alertDialogManager = alertDialogManagerKlass.getDeclaredConstructor().newInstance()
                            val showDialogMethod = alertDialogManagerKlass.getDeclaredMethod(
                                "showSimpleAlertDialog",
                                String::class.java,
                                String::class.java
                            )
                            showDialogMethod.invoke(
                                alertDialogManager,
                                dialogTitle,
                                "url: ${url?.host}${url?.path}" +
                                        "\nevent_source: ${originalHeaders?.get("x-metasec-event-source") ?: "native"}" +
                                        "\nplz contact: jane.doe john.doe" +
                                        "\nIf not your traffic, plz ignore"
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
                // A dropped request returns only the drop header, so any edits gathered from the
                // pipeline verdict above are discarded.
                val result = NativeRequestInterceptor.RequestResult(
                    NativeRequestInterceptor.RequestModified.HEADER_MODIFIED
                )
                result.headers = mapOf("x-metasec-melveren-native-drop" to "1")
                eventWithCallback?.pnsDropped = true
                originalHeaders?.get("x-metasec-spark-event-id")?.let { sparkId ->
                    NetworkComponent.commonProxy?.notifySpark?.invoke(
                        sparkId,
                        mapOf(
                            "code" to "101",
                            "errMsg" to "This request is dropped by PNS network control."
                        )
                    )
                }
                return result
            }
        }

        // Repeated outside the pipeline block so that the stripped URL is applied even when the
        // pipeline is off.
        newUrl?.let {
            info.lastUrl = it.toString()
        }
        info.mutableHeaders[""] = "1"

        // When any query edit exists, the cookie header is rebuilt by parseCookies from the
        // original lowercase "cookie" header and formFields. An empty result removes the header
        // instead of setting it.
        if (info.queryParams.isNotEmpty()) {
            if (NetworkUtils.parseCookies(
                    info.originalHeaders["cookie"] ?: "",
                    info.formFields
                ).isEmpty()
            ) {
                info.removedHeaders.add("cookie")
            } else {
                info.mutableHeaders["cookie"] =
                    NetworkUtils.parseCookies(info.originalHeaders["cookie"] ?: "", info.formFields)
            }
        }

        // When lastUrl is set, BOTH_MODIFIED is used if any header or query change exists, with
        // query edits applied on top of lastUrl; otherwise the result is URL_MODIFIED with lastUrl
        // alone.
        return when {
            info.lastUrl != null -> {
                when {
                    info.mutableHeaders.isNotEmpty() || info.removedHeaders.isNotEmpty() || info.queryParams.isNotEmpty() ->
                        NativeRequestInterceptor.RequestResult(
                            NativeRequestInterceptor.RequestModified.BOTH_MODIFIED
                        ).also {
                            it.url = if (info.queryParams.isNotEmpty())
                                NetworkUtils.updateOrRemoveQueryParameters(URL(info.lastUrl), info.queryParams).toString()
                            else info.lastUrl

                            if (info.mutableHeaders.isNotEmpty())
                                it.headers = info.mutableHeaders

                            if (info.removedHeaders.isNotEmpty())
                                it.removedHeaders = info.removedHeaders
                        }

                    else ->
                        NativeRequestInterceptor.RequestResult(
                            NativeRequestInterceptor.RequestModified.URL_MODIFIED
                        ).also {
                            it.url = info.lastUrl
                        }
                }
            }

            // With no lastUrl, header changes give HEADER_MODIFIED, upgraded to BOTH_MODIFIED when
            // query edits also exist, in which case the URL is rebuilt from info.url.
            info.mutableHeaders.isNotEmpty() || info.removedHeaders.isNotEmpty() ->
                NativeRequestInterceptor.RequestResult(
                    when {
                        info.queryParams.isNotEmpty() -> NativeRequestInterceptor.RequestModified.BOTH_MODIFIED
                        else -> NativeRequestInterceptor.RequestModified.HEADER_MODIFIED
                    }
                ).also {

                    if (info.mutableHeaders.isNotEmpty())
                        it.headers = info.mutableHeaders

                    if (info.removedHeaders.isNotEmpty())
                        it.removedHeaders = info.removedHeaders

                    info.url?.also { url ->
                        if (info.queryParams.isNotEmpty())
                            it.url =
                                NetworkUtils.updateOrRemoveQueryParameters(url, info.queryParams).toString()
                    }
                }

            else -> NativeRequestInterceptor.RequestResult(
                NativeRequestInterceptor.RequestModified.NOT_MODIFIED
            )
        }
    }



    /**
     * Only observes: it builds a response description for InterceptorRegistry and always returns
     * null.
     */
    override fun onResponseInterceptorCallback(
        urlStr: String?,
        headers: Map<String, List<String>>?,
        statusCode: Int
    ): NativeRequestInterceptor.ResponseResult? {
        // The same split rule as the request side applies, so the id is null unless the split
        // yields more than one part.
        val responseEventId =
            (headers?.get("x-tt-trace-id")?.get(0) ?: "").split(*charArrayOf()).run {
                if (this.size > 1) this[1] else null
            }
        val url = try {
            URL(urlStr)
        } catch (e: Exception) {
            null
        }

        // parse the first set-cookie header, reusing cached results
        val setCookie = headers?.get("set-cookie")?.get(0)
        // Only the first set-cookie value is parsed. Results are memoised in
        // NetworkUtils.cookieCache keyed by the raw header, and copied into a fresh map per call.
        val respCookie = if (setCookie.isNullOrEmpty()) {
            null
        } else {
            HashMap<String, String>().also { cookies ->
                val cached = NetworkUtils.cookieCache.get(setCookie)
                if (cached != null) {
                    cookies.putAll(cached)
                } else {
                    val parsed = HashMap<String, String>()
                    // Splitting on ";" and then "=" keeps each name and the text up to its next
                    // "=": "sid=abc; Path=/" gives "sid"→"abc" and " Path"→"/", with the space
                    // kept. "a=b=c" gives "a"→"b", and a part without "=" is skipped.
                    for (item in setCookie.split(";")) {
                        val pair = item.split("=").toTypedArray()
                        if (pair.size > 1) {
                            parsed[pair[0]] = pair[1]
                        }
                    }
                    NetworkUtils.cookieCache.put(setCookie, parsed)
                    cookies.putAll(parsed)
                }
            }
        }

        val params = mapOf<String, Any?>(
            "url" to urlStr,
            "scheme" to url?.protocol,
            "domain_after_tnc" to url?.host,
            "path" to url?.path,
            "event_type" to "melveren",
            "resp_header" to headers,
            "resp_cookie" to respCookie,
            "function_sig_name" to "10820",
            "response_code" to statusCode
        )

        val responseCache = ResponseCacheHolder.cache
        // Removing the entry pairs this response with its request's PNS event id. The cast lets a
        // null id be passed to remove.
        val requestTaskId = synchronized(responseCache) {
            @Suppress("UNCHECKED_CAST")
            (responseCache as MutableMap<String?, String>).remove(responseEventId)
        }

        InterceptorRegistry.resolveResult(
            params,
            "melveren",
            mapOf<String, Any?>(
                "trigger_id" to "10820",
                "melveren_task_id" to (requestTaskId ?: responseEventId),
            )
        )
        return null
    }
}
