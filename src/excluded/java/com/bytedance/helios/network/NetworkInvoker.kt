/*
 * Intercepts hooked network API calls before and after they run, turning each call into a network
 * event and sending it through filter rules, the pre and post pipelines and an optional rule-based
 * rewrite of the request. preInvoke runs in the before phase: it may register an interceptor,
 * checks the enable switch and the filters, builds an OriginalInvokeContext, converts it into an
 * event, adjusts headers and isolation zones, and asks NetworkPipeline and, behind an experiment,
 * runNewArch whether to intercept. postInvoke repeats the filter and event building for the after
 * phase, copies request fields from a pre event when one is passed, decides the inventory flag and
 * runs the post pipeline. NetworkComponent.currentEvent holds the event while preInvoke works on
 * it and is cleared before its normal return.
 */
package com.bytedance.helios.network

import android.util.Log
import android.widget.Toast
import androidx.annotation.Keep
import apihook.ApiCallInfo
import apihook.ApiInvoker
import apihook.InvokeResult
import com.bytedance.bpea.transmit.StackManager
import com.bytedance.helios.common.utils.CostTimeline
import com.bytedance.helios.common.utils.HeliosLogger
import com.bytedance.helios.common.utils.StackLogger
import com.bytedance.helios.network.api.service.ReplaceConfig
import com.bytedance.helios.network.pipeline.AutoSkipApiManager
import com.bytedance.helios.network.pipeline.NetworkPipeline
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.helios.network.util.TrafficTypeUtils
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.bytedance.helios.statichook.config.ApiHookConfig
import com.bytedance.pumbaa.core.event.EventPipeline
import app.network.event.ApiHookRegistry
import event.CopyableEvent
import app.network.event.NetworkApiEvent
import app.network.event.NetworkEvent
import experiment.PnsExperiment
import guard.OriginalInvokeContext
import helios.network.hook.NetworkPnsHook
import hooked.HookedApiIds
import org.json.JSONObject
import params.InterceptResult
import app.network.params.InterceptorRegistry
import app.network.params.NoOpSession
import app.network.params.ParamsResult
import sampling.ConfigUtils
import signature.SigIdMapping
import java.io.IOException
import java.net.URL

@Keep
class NetworkInvoker : ApiInvoker {
    companion object {
        const val TAG = "NetworkInvoker"

        @JvmField
        val networkInvoker = NetworkInvoker()
    }

    /**
     * Builds the request context and the backup context, resolves a result for them
     * and applies the scheme/query/header/cookie changes it carries.
     */
    private fun runNewArch(event: NetworkEvent, pre: Boolean): InterceptResult? {
        // Only a NetworkApiEvent carries the URL parts and service used below; any other event
        // yields null, which preInvoke treats as not intercepting and postInvoke ignores.
        if (event !is NetworkApiEvent) return null

        // 统一构建 Context
        val path = event.path
        // Only cal_path gets the trimmed form, while the context keeps the raw path; a single
        // trailing slash is removed, so "/api/v1/" becomes "/api/v1" and "/" becomes "".
        var calPath = path
        if (path != null && path.endsWith('/')) {
            calPath = path.substring(0, path.length - 1)
        }
        val inSandbox = NetworkComponent.settings?.sandboxRegionDomains?.contains("")

        // context holds the request as the hook saw it, and backupContext holds environment and
        // derived values; both maps go to InterceptorRegistry.resolveResult together.
        val context = mutableMapOf<String, Any?>(
            "url" to event.url,
            "scheme" to event.scheme,
            "domain" to event.domain,
            "path" to path,
            "query" to event.queries,
            "header" to event.headers,
            "cookie" to event.cookies,
            "method" to event.method,
            "event_type" to event.baseEvent.eventType,
            "function_sig_name" to SigIdMapping.sigIdOf(event.baseEvent.functionSignature.id),
        )
        val backupContext = mutableMapOf<String, Any?>(
            "is_in_sandbox_region" to if (inSandbox == true) "1" else if (inSandbox == false) "0" else "pns-null",
            "sandbox_region_criteria" to "",
            "sandbox_state" to (NetworkComponent.commonProxy?.sandboxState?.invoke() ?: "pns-null"),
        )

        // For id 400001 neither the event object nor any response data is added to the context;
        // every other id gets the event, and in the post phase also the response fields.
        if (event.baseEvent.functionSignature.id != 400001) {
            context["network_event"] = event
            if (!pre) {
                context["resp_header"] = event.responseHeaders
                event.responseHeaders?.let {
                    // Only the first value of each response header list is kept in backupContext.
                    it["X-Tt-Logid"]?.let { list ->
                        backupContext["x_tt_logid"] = list[0]
                    }
                    it["X-Tt-Traceflag"]?.let { list ->
                        backupContext["x_tt_traceflag"] = list[0]
                    }
                }
                // Response cookies are asked from the service only when the event has none yet;
                // the fetched value is stored back on the event, and a throwing lookup is
                // swallowed so the rest of the context is still built.
                if (event.resCookies.isNullOrEmpty()) {
                    try {
                        event.resCookies = event.service?.getResponseCookies(event)
                    } catch (e: Throwable) {
                    }
                }
                context["resp_cookie"] = event.resCookies
                // Stays null when the event has no service; otherwise the code is stored as a
                // string.
                val requestCode = event.service?.getResponseCode(event)
                context["response_code"] = requestCode?.toString()
            }
        }

        // The pre phase classifies the raw domain, or "" when it is null. The post phase prefers
        // the domain after TNC, then the redirect domain, then the raw domain, else "pns-null";
        // for example, domainAfterTnc null, redirectDomain "b.com" and domain "a.com" classify
        // "b.com".
        val domainType = if (pre) {
            NetworkDomainRecognize.domainIdentityRecognize(event.domain ?: "")
        } else {
            val domainWithoutTnc = event.domainAfterTnc ?: event.redirectDomain ?: event.domain ?: "pns-null"
            context["domain_after_tnc"] = domainWithoutTnc
            NetworkDomainRecognize.domainIdentityRecognize(domainWithoutTnc)
        }

        backupContext["domain_type"] = domainType
        backupContext["cal_path"] = calPath
        backupContext["event_source"] = event.baseEvent.source
        backupContext["hybrid_is_isolate"] = if (event.isIsolate) "1" else "0"
        backupContext["webview_url"] = event.webviewUrl
        backupContext["webview_channel"] = event.webviewChannel
        backupContext["dfid"] = event.dfid
        // Tries the "User-Agent" header, then "user-agent", taking the first value of whichever is
        // present.
        backupContext["user_agent"] = event.headers?.get("User-Agent")?.get(0) ?: event.headers?.get("user-agent")?.get(0) ?: "pns-null"
        backupContext["dynamic_request_id"] = event.dynamicRequestId
        backupContext["exempted_id_list"] = listOf(event.exemptedList)
        // extraInfo is read as an ApiCallInfo, and a null extraInfo leaves call_site null.
        backupContext["call_site"] = (event.baseEvent.functionSignature.extraInfo as ApiCallInfo?)?.callSite
        backupContext["is_third_party"] = TrafficTypeUtils.isThirdPartySdkCall(event)
        backupContext["isolation_zone"] = event.isolationZone

        // Only three function ids resolve rules, each under its own source name, and the trigger
        // id gains a "(pre)" suffix in the pre phase; any other id leaves the result null and the
        // event unchanged.
        val result = when (event.baseEvent.functionSignature.id) {
            400001 -> {
                backupContext["trigger_id"] = if (pre) "4388(pre)" else "4388"
                // For 400001 and 400101 this overwrites the post-phase domain_after_tnc with the
                // raw domain. Only the melveren branch keeps the TNC or redirect value.
                context["domain_after_tnc"] = event.domain
                InterceptorRegistry.resolveResult(context, "UrlConnection", backupContext)
            }
            400101 -> {
                backupContext["trigger_id"] = if (pre) "4387(pre)" else "4387"
                context["domain_after_tnc"] = event.domain
                InterceptorRegistry.resolveResult(context, "OkHttp", backupContext)
            }
            400203 -> {
                // Only this branch adds the task id and the hybrid fields that rules can match on.
                backupContext["melveren_task_id"] = event.baseEvent.taskId
                backupContext["trigger_id"] = if (pre) "4097(pre)" else "4097"
                backupContext["hybrid_channel"] = event.hybridChannel
                backupContext["hybrid_origin_url"] = event.hybridOriginUrl
                backupContext["hybrid_reason"] = event.hybridReason
                backupContext["hybrid_router_dataflow_id"] = event.hybridRouterDataflowId
                event.hybridOriginUrl?.let {
                    // A malformed origin URL gives a null host here instead of an exception.
                    val url = try { URL(it) } catch (e: Exception) { null }
                    backupContext["hybrid_origin_url_domain"] = url?.host
                }
                InterceptorRegistry.resolveResult(context, "melveren", backupContext)
            }
            else -> null
        }

        // A NoOpSession is returned at once with no edits; preInvoke treats it as the signal to
        // intercept the call.
        if (result is NoOpSession) {
            return result
        } else if (result is ParamsResult) {
            // Each optional entry "scheme", "query", "header" or "cookie" is read as a JSONObject
            // with an optional "update" object (key to string) and, except for scheme, an optional
            // "remove" array of keys; a value of another type fails the cast and ends in the
            // caller's catch.
            val params = result.params
            if (params.containsKey("scheme")) {
                val schemeObj = params["scheme"] as JSONObject
                if (schemeObj.has("update")) {
                    val updateObj = schemeObj.getJSONObject("update")
                    // Scheme supports only updates, and each new value is wrapped in a
                    // ReplaceConfig before going to the service.
                    val replacements = mutableMapOf<String, ReplaceConfig>()
                    for (key in updateObj.keys()) {
                        val newValue = updateObj.getString(key)
                        replacements[key] = ReplaceConfig(newValue)
                    }
                    event.service?.replaceScheme(event, replacements)
                }
            }

            if (params.containsKey("query")) {
                val queryObj = params["query"] as JSONObject
                if (queryObj.has("update")) {
                    val updateObj = queryObj.getJSONObject("update")
                    val listItems = mutableMapOf<String, String>()
                    for (key in updateObj.keys()) {
                        val newValue = updateObj.getString(key)
                        listItems[key] = newValue
                    }
                    // Removing the updated keys before adding them makes an update replace any
                    // existing value of that key; for example, update {"a":"2"} on a request with
                    // a=1 removes a and then adds a=2.
                    event.service?.removeQueries(event, listItems.keys.toList())
                    event.service?.addQueries(event, listItems)
                }
                // Removal runs after the update, so a key listed in both ends up removed.
                if (queryObj.has("remove")) {
                    val removeArray = queryObj.getJSONArray("remove")
                    val removeKeys = mutableListOf<String>()
                    for (i in 0 until removeArray.length()) {
                        val key = removeArray.getString(i)
                        removeKeys.add(key)
                    }
                    event.service?.removeQueries(event, removeKeys)
                }
            }

            if (params.containsKey("header")) {
                val headerObj = params["header"] as JSONObject
                if (headerObj.has("update")) {
                    val updateObj = headerObj.getJSONObject("update")
                    val listItems = mutableMapOf<String, String>()
                    for (key in updateObj.keys()) {
                        val newValue = updateObj.getString(key)
                        // "$hybrid_origin_url" is replaced by the hybrid origin url and skipped when there is none
                        if (!newValue.contains('$') || newValue != "\$hybrid_origin_url" || event.hybridOriginUrl != null) {
                            // Only the exact placeholder is substituted; any other value
                            // containing '$' is added as literal text.
                            listItems.set(
                                key, if (newValue.contains('$') && newValue == "\$hybrid_origin_url") event.hybridOriginUrl!! else newValue
                            )
                        }
                    }
                    // Same remove-then-add order as for queries, so updated headers replace
                    // earlier values.
                    event.service?.removeHeaders(event, listItems.keys.toList())
                    event.service?.addHeaders(event, listItems)
                }
                if (headerObj.has("remove")) {
                    val removeArray = headerObj.getJSONArray("remove")
                    val removeKeys = mutableListOf<String>()
                    for (i in 0 until removeArray.length()) {
                        val key = removeArray.getString(i)
                        removeKeys.add(key)
                    }
                    event.service?.removeHeaders(event, removeKeys)
                }
            }

            if (params.containsKey("cookie")) {
                val cookieObj = params["cookie"] as JSONObject
                if (cookieObj.has("update")) {
                    val updateObj = cookieObj.getJSONObject("update")
                    val listItems = mutableMapOf<String, String>()
                    for (key in updateObj.keys()) {
                        val newValue = updateObj.getString(key)
                        listItems.set(key, newValue)
                    }
                    // Cookies follow the same remove-then-add order, and every cookie removal here
                    // passes true.
                    event.service?.removeCookies(event, listItems.keys.toList(), true)
                    event.service?.addCookies(event, listItems)
                }
                if (cookieObj.has("remove")) {
                    val removeArray = cookieObj.getJSONArray("remove")
                    val removeKeys = mutableListOf<String>()
                    for (i in 0 until removeArray.length()) {
                        val key = removeArray.getString(i)
                        removeKeys.add(key)
                    }
                    event.service?.removeCookies(event, removeKeys, true)
                }
            }
        }

        // Returns null, a NoOpSession or a ParamsResult whose edits have already been applied;
        // preInvoke checks only for NoOpSession, and postInvoke discards the value.
        return result
    }

    /**
     * Handles the after hook of a call. Ids 400401 and 400501 skip the early after filter because
     * this method runs both their pipelines, each gated by its own filter check further down.
     */
    fun postInvoke(
        id: Int,
        className: String?,
        memberName: String?,
        thisOrClass: Any?,
        parameters: Array<Any?>?,
        result: Any?,
        extraInfo: ApiCallInfo?,
        isOriginalCalled: Boolean
    ) {
        // Every throwable is caught and reported, so nothing thrown while building or processing
        // the event leaves this method.
        try {
            // The timeline marks named steps, so the pipelines can log how long event creation
            // took.
            val timeline = CostTimeline()
            HeliosLogger.log(
                "Helios:Network-Invoke",
                { "postInvoke id=$id class=$className member=$memberName" },
                Log.VERBOSE
            )
            if (!NetworkComponent.isNetworkEnabled) {
                HeliosLogger.log(
                    "Helios:Network-Invoke",
                    { "network disabled" },
                    Log.VERBOSE
                )
                return
            }
            if (id != 400401
                && id != 400501
                && filterAllowNetworkId(id, "after") != null
            ) {
                HeliosLogger.log(
                    "Helios:Network-Invoke",
                    { "filtered after $id" },
                    Log.VERBOSE
                )
                return
            }
            val invokeContext = createOriginalInvokeContext(
                invokeType = "after",
                id = id,
                className = className,
                memberName = memberName,
                thisOrClass = thisOrClass,
                parameters = parameters,
                extraInfo = extraInfo,
                result = result,
                isOriginalCalled = isOriginalCalled
            )
            timeline.logCostTime("beforeNetworkEvent")
            // When the hook cannot build an event, the after phase ends with nothing recorded.
            val networkEvent = NetworkPnsHook.handleInvoke(invokeContext) ?: return
            val calLogEnhanceEnable = NetworkComponent.settings?.networkConfig?.calLogConfig?.enhanceEnabled == true
            // The pre event is used only when the enhanced log setting is on and the id is one of
            // HookedApiIds.
            if (calLogEnhanceEnable && HookedApiIds.ids.contains(id)) {
                // The pre event is passed as the last parameter
                val preEvent = (if (parameters != null) parameters[parameters.size - 1] else null) as NetworkApiEvent?
                if (preEvent?.logStack == true && NetworkComponent.isOffLineEnv()) {
                    val stack = StackManager.captureStack(true)
                    if (stack != null) {
                        StackLogger.printStack(stack)
                    }
                }
                // Copying from the pre event gives the after event the same trace, task, URL
                // parts, TNC domain, tags, exemptions and rule tags that were recognized before
                // sending.
                if (preEvent != null) {
                    networkEvent.baseEvent.traceContext = preEvent.baseEvent.traceContext
                    networkEvent.baseEvent.taskId = preEvent.baseEvent.taskId
                    networkEvent.url = preEvent.url
                    networkEvent.domain = preEvent.domain
                    networkEvent.scheme = preEvent.scheme
                    networkEvent.path = preEvent.path
                    networkEvent.requestKey = preEvent.requestKey
                    networkEvent.domainAfterTnc = preEvent.domainAfterTnc
                    networkEvent.baseEvent.tags = preEvent.baseEvent.tags
                    networkEvent.exemptedList = preEvent.exemptedList
                    networkEvent.ruleTags = preEvent.ruleTags
                }
            }

            // The inventory flag is decided in one of three ways: with no test config in kids mode
            // nothing is set; with no test config and the cross-stack switch on, the cross-stack
            // rules decide; otherwise the test inventory config decides.
            run {
                val profileBasedInventory = NetworkComponent.testInventoryConfig
                if (profileBasedInventory == null && NetworkComponent.isKidsMode) {
                    //如果是少年版，不检测runtimeiventory配置。
                } else if (NetworkComponent.testInventoryConfig == null && NetworkComponent.commonProxy?.switches?.get("is_cross_stack_enabled")?.invoke() == true) {
                    val inventoryConfig = NetworkComponent.settings?.networkConfig?.crossStackInventory
                    if (inventoryConfig?.enabled == true) {
                        // Domain rules are tried first, then path rules, then URL rules, and a
                        // later group runs only if no earlier group hit. Inside a group every rule
                        // is checked, so when several match, the last match's ruleId is kept.
                        if (inventoryConfig.matchRules.domainRules.isNotEmpty()) {
                            networkEvent.domain?.let { domain ->
                                for (rule in inventoryConfig.matchRules.domainRules) {
                                    if (rule.matches(domain)) {
                                        networkEvent.baseEvent.inventoryHit = true
                                        networkEvent.baseEvent.inventoryRuleId = rule.ruleId
                                    }
                                }
                            }
                        }
                        if (!networkEvent.baseEvent.inventoryHit && inventoryConfig.matchRules.pathRules.isNotEmpty()) {
                            networkEvent.path?.let { path ->
                                for (rule in inventoryConfig.matchRules.pathRules) {
                                    if (rule.matches(path)) {
                                        networkEvent.baseEvent.inventoryHit = true
                                        networkEvent.baseEvent.inventoryRuleId = rule.ruleId
                                    }
                                }
                            }
                        }
                        if (!networkEvent.baseEvent.inventoryHit && inventoryConfig.matchRules.ixtaZo.isNotEmpty()) {
                            networkEvent.url?.let { url ->
                                for (rule in inventoryConfig.matchRules.ixtaZo) {
                                    if (rule.matches(url)) {
                                        networkEvent.baseEvent.inventoryHit = true
                                        networkEvent.baseEvent.inventoryRuleId = rule.ruleId
                                    }
                                }
                            }
                        }
                        // With no rule hit, sampling can still set the flag, but no ruleId is
                        // recorded for it.
                        if (!networkEvent.baseEvent.inventoryHit) {
                            if (ConfigUtils.hit(inventoryConfig.sampleRate)) {
                                networkEvent.baseEvent.inventoryHit = true
                            }
                        }
                    }
                } else {
                    // The test inventory config takes priority over the runtime settings
                    var config = NetworkComponent.testInventoryConfig
                    // Falls back to the testInventory block from the runtime settings when no test
                    // config is set on NetworkComponent.
                    if (config == null) {
                        config = NetworkComponent.settings?.networkConfig?.testInventory
                    }
                    config?.let { c ->
                        if (c.enabled) {
                            // The stack rate is only rolled for events already sampled in, and a
                            // new Throwable records the current call stack at this point.
                            if (ConfigUtils.hit(c.sampleRate)) {
                                networkEvent.baseEvent.inventoryHit = true
                                if (ConfigUtils.hit(c.stackSampleRate)) {
                                    networkEvent.baseEvent.inventoryStack = Throwable()
                                }
                            }
                        }
                    }
                }
            }
            timeline.logCostTime("createNetworkEvent")
            if (networkEvent.baseEvent.inventoryHit) {
                // The response body is copied only for inventory hits, and only when the offline
                // environment check passes.
                if (NetworkComponent.isOffLineEnv()) {
                    networkEvent.service?.copyResponseBody(networkEvent)
                }
            }
            // Regular ids run the post rules through runNewArch and then the post pipeline, each
            // behind its own experiment switch.
            if (id != 400401 && id != 400501) {
                if (EventPipeline.isEnabled() && PnsExperiment.current().newArchPostEnabled) {
                    runNewArch(networkEvent, false)
                }
                if (PnsExperiment.current().pipelinePostEnabled) {
                    NetworkPipeline.processPost(networkEvent, timeline)
                }
            } else {
                // For 400401 and 400501 one after-hook event drives both phases: if the before
                // filter allows it, the event is relabelled "before" and sent to processPre; if
                // the after filter allows it, processPost gets a copy made by copyForInvoke with
                // the signature from OriginalInvokeContext.copyAfter, not the relabelled event
                // itself.
                if (filterAllowNetworkId(id, "before") == null) {
                    networkEvent.baseEvent.functionSignature.apply {
                        invokeType = "before"
                    }
                    NetworkPipeline.processPre(networkEvent, timeline)
                }
                if (filterAllowNetworkId(id, "after") == null) {
                    NetworkPipeline.processPost(
                        (networkEvent as CopyableEvent).copyForInvoke(
                            OriginalInvokeContext.copyAfter(networkEvent.baseEvent.functionSignature)
                        ),
                        timeline
                    )
                }
            }
        } catch (e: Throwable) {
            HeliosLogger.report("Helios:Network-Invoke", { "network_post_invoke" }, Log.ERROR, e)
        }
    }

    /**
     * Handles the before hook and decides whether the original call is intercepted: the first
     * InvokeResult argument is the intercepted flag, read back later as listResult.intercepted, so
     * InvokeResult(false, null) lets the call run.
     */
    override fun preInvoke(
        id: Int,
        className: String?,
        memberName: String?,
        thisOrClass: Any?,
        parameters: Array<Any?>?,
        returnType: String?,
        extraInfo: ApiCallInfo?
    ): InvokeResult {
        try {
            val timeline = CostTimeline()
            HeliosLogger.log(
                "Helios:Network-Invoke",
                { "preInvoke id=$id class=$className member=$memberName" },
                Log.VERBOSE
            )
            // Registration runs before the enable check and is on unless the setting is explicitly
            // false, so missing settings still register; for 400100 and 400200, addInterceptor
            // returns a non-intercepting result that ends preInvoke here.
            if (NetworkComponent.settings?.networkConfig?.registerInterceptor != false) {
                val callSite = extraInfo?.callSite ?: ""
                addInterceptor(id, thisOrClass, parameters, callSite)
                    ?.let { return it }
            }
            if (!NetworkComponent.isNetworkEnabled) {
                HeliosLogger.log(
                    "Helios:Network-Invoke",
                    { "network disabled" },
                    Log.VERBOSE
                )
                return InvokeResult(false, null)
            }
            // Unlike postInvoke, ids 400401 and 400501 always stop here, since their before
            // processing happens inside postInvoke.
            filterAllowNetworkId(id, "before")
                .let {
                    if (id == 400401
                        || id == 400501
                        || it != null
                    ) {
                        HeliosLogger.log(
                            "Helios:Network-Invoke",
                            { "filtered before $id" },
                            Log.VERBOSE
                        )
                        // Returns the filter's result when one matched, or else a non-intercepting
                        // result for the two ids handled in postInvoke.
                        return it ?: InvokeResult(false, null)
                    }
                }

            val invokeContext = createOriginalInvokeContext(
                invokeType = "before",
                id = id,
                className = className,
                memberName = memberName,
                thisOrClass = thisOrClass,
                parameters = parameters,
                extraInfo = extraInfo,
                returnType = returnType
            )
            timeline.logCostTime("beforeNetworkEvent")
            val networkEvent = NetworkPnsHook.handleInvoke(invokeContext)
                ?: return InvokeResult(false, null)
            // Every event that gets this far is tagged with this header before any pipeline runs.
            networkEvent.service?.addHeaders(networkEvent, mapOf("x-tt-pba-enable" to "1"))
            // The event is published to NetworkComponent.currentEvent for the duration of the
            // header edits and the pre pipelines, and cleared again below.
            NetworkComponent.currentEvent.set(networkEvent)
            timeline.logCostTime("createNetworkEvent")
            if (networkEvent.baseEvent.functionSignature.id == 400001) {
                networkEvent.service?.removeHeaders(networkEvent, listOf("x-tt-dataflow-id", "x-metasec-third-party-net-standard-api"))
            }
            if (networkEvent.baseEvent.functionSignature.id == 400101) {
                // This local extraInfo hides the parameter of the same name and reads the call
                // info from the event's signature instead.
                val extraInfo = networkEvent.baseEvent.functionSignature.extraInfo as ApiCallInfo
                // With the workWithSandbox extra set, x-tt-dataflow-id is kept; otherwise both
                // headers are removed, just as for 400001.
                if (extraInfo.extras["workWithSandbox"] == true) {
                    networkEvent.service?.removeHeaders(networkEvent, listOf("x-metasec-third-party-net-standard-api"))
                } else {
                    networkEvent.service?.removeHeaders(networkEvent, listOf("x-tt-dataflow-id", "x-metasec-third-party-net-standard-api"))
                }
            }
            if (networkEvent.baseEvent.functionSignature.id == 400203) {
                // An event already in a zone keeps it unless reIsolate is true. Otherwise a domain
                // that recognition labels "3rd" is placed in zone "2_auto" and gets the two bypass
                // headers.
                if (NetworkComponent.settings?.networkConfig?.autoIsolateThirdParty == true
                    && (networkEvent.isolationZone != null && NetworkComponent.settings?.networkConfig?.reIsolate != true)) {
                    //不重复注入
                } else if (NetworkComponent.settings?.networkConfig?.autoIsolateThirdParty == true
                    && networkEvent.domain != null
                    && NetworkDomainRecognize.domainIdentityRecognize(networkEvent.domain!!) == "3rd") {
                    networkEvent.isolationZone = "2_auto"
                    networkEvent.service?.addHeaders(networkEvent, mapOf("x-metasec-bypass-api-log" to "1", "x-metasec-bypass-melveren-features" to "1"))
                }
                // The CDN check runs only when no zone has been set yet, so a third-party
                // isolation above prevents it.
                if (NetworkComponent.settings?.networkConfig?.autoIsolateCdn == true
                    && networkEvent.isolationZone == null
                    && networkEvent.domain != null
                    && networkEvent.path != null
                    && NetworkDomainRecognize.isCdn(networkEvent.domain!!, networkEvent.path!!)) {
                    networkEvent.isolationZone = "2_auto"
                    networkEvent.service?.addHeaders(networkEvent, mapOf("x-metasec-bypass-api-log" to "1", "x-metasec-bypass-melveren-features" to "1"))
                    if (NetworkComponent.isOffLineEnv()) {
                        // The toast is shown only when the offline environment check passes.
                        Toast.makeText(HeliosEnvImpl.get().application, "This request ${networkEvent.domain!!} is set to isolation zone by Pns. Contact to alex.doe", Toast.LENGTH_SHORT).show()
                    }
                }
                // A zone requested by the x-metasec-set-isolation-zone request header overrides
                // any zone set above, using the header's first value. Zone "1" adds three bypass
                // headers, "2" adds two, and any other value only records the zone.
                if (NetworkComponent.settings?.networkConfig?.headerIsolationZone == true) {
                    networkEvent.headers?.let { headers ->
                        headers["x-metasec-set-isolation-zone"]?.let { list ->
                            val isolationZone = list[0]
                            networkEvent.isolationZone = isolationZone
                            if (isolationZone == "1") {
                                networkEvent.service?.addHeaders(networkEvent, mapOf("x-metasec-bypass-api-log" to "1", "x-metasec-bypass-melveren-features" to "1", "x-tt-bypass-dp" to "1"))
                            }
                            if (isolationZone == "2") {
                                networkEvent.service?.addHeaders(networkEvent, mapOf("x-metasec-bypass-api-log" to "1", "x-metasec-bypass-melveren-features" to "1"))
                            }
                        }
                    }
                }
            }
            //PNS引擎
            var listResult: InvokeResult = NetworkPipeline.processPre(networkEvent, timeline)
            // runNewArch runs only when the pipeline did not already intercept. A NoOpSession from
            // it turns the result into an interception that carries the event, while a
            // ParamsResult only edits the request and does not intercept.
            if (EventPipeline.isEnabled() && PnsExperiment.current().newArchPreEnabled && !listResult.intercepted && this.runNewArch(networkEvent, true) is NoOpSession) {
                listResult = InvokeResult(true, networkEvent)
            }
            // When an intercepted request has a callback id, that callback receives code "101" and
            // an error message.
            if (networkEvent.callbackId != null && listResult.intercepted) {
                NetworkComponent.commonProxy?.dropCallback?.invoke(networkEvent.callbackId!!, mapOf("code" to "101", "errMsg" to "This request is dropped by PNS network control."))
            }
            NetworkComponent.currentEvent.set(null)
            return listResult
        } catch (e: Throwable) {
            HeliosLogger.report("Helios:Network-Invoke", { "network_pre_invoke" }, Log.ERROR, e)
        }
        // Reached only after a caught throwable, so the original call runs without interception.
        return InvokeResult(false, null)
    }

    /**
     * Only 400100 and 400200 register an interceptor on thisOrClass through the matching service;
     * the service's result is only logged, and both return a non-intercepting result that makes
     * preInvoke stop right away. Every other id returns null, and preInvoke continues.
     */
    @Throws(IOException::class)
    private fun addInterceptor(id: Int, thisOrClass: Any?, parameters: Array<Any?>?, callSite: String): InvokeResult? {
        when (id) {
            400100 -> {
                val result = NetworkComponent.okHttpService?.addInterceptor(thisOrClass, callSite)
                HeliosLogger.log(
                    "Helios:Network-Invoke",
                    { "addInterceptor $id $result" },
                    Log.VERBOSE
                )
                return InvokeResult(false, null)
            }
            400200 -> {
                val result = NetworkComponent.melveRenService?.addInterceptor(thisOrClass, callSite)
                HeliosLogger.log(
                    "Helios:Network-Invoke",
                    { "addInterceptor $id $result" },
                    Log.VERBOSE
                )
                return InvokeResult(false, null)
            }
            else -> {
            }
        }
        return null
    }

    //不返回null，则不执行接下来的流程
    private fun filterAllowNetworkId(id: Int, invokeType: String): InvokeResult? {
        // A rule matches when its invokeType is "around" or equals the requested phase and its
        // apiIds list the id; for example, a rule {invokeType "after", apiIds [400101]} filters
        // 400101 in postInvoke but not in preInvoke.
        val rules = NetworkComponent.settings?.networkConfig?.filterRules
        // With no rules configured, the result is null rather than true, so only the
        // URL-connection case below can filter.
        val filterAllowInvokeTypeList = rules?.any {
            (it.invokeType == "around" || it.invokeType == invokeType) && it.apiIds.contains(id)
        }
        // Ids 400000 and 400001 are also filtered whenever no urlConnectionService is set,
        // whatever the rules say.
        val urlConnectionFilterAllow = id == 400000 || id == 400001
        val weakProxy = NetworkComponent.urlConnectionService == null
        if (filterAllowInvokeTypeList == true || (urlConnectionFilterAllow && weakProxy)) {
            return InvokeResult(false, null)
        }
        return null
    }

    /**
     * Records a call's cost with AutoSkipApiManager, but only while networking is enabled;
     * failures are reported rather than thrown to the hook.
     */
    fun statisticsApiCost(id: Int, cost: Long) {
        try {
            if (!NetworkComponent.isNetworkEnabled) {
                return
            }
            AutoSkipApiManager.record(id, cost)
        } catch (e: Throwable) {
            HeliosLogger.report("Helios:Network-Invoke", null, Log.ERROR, e)
        }
    }

    /**
     * Builds the context both hook methods pass to NetworkPnsHook. The static hook config is
     * checked first and ApiHookRegistry second; with neither, url and md5 are empty and the tag
     * set is empty. Null names and return type become empty strings, and the tags are copied into
     * a new mutable set, so changes made through the context leave the config's own set unchanged.
     */
    private fun createOriginalInvokeContext(
        invokeType: String,
        id: Int,
        className: String?,
        memberName: String?,
        thisOrClass: Any?,
        parameters: Array<Any?>?,
        extraInfo: ApiCallInfo?,
        returnType: String? = null,
        result: Any? = null,
        isOriginalCalled: Boolean = true
    ): OriginalInvokeContext {
        val config = ApiHookConfig.configs.get(id) ?: ApiHookRegistry.configs.get(id)
        return OriginalInvokeContext(
            id,
            invokeType,
            className.orEmpty(),
            memberName.orEmpty(),
            thisOrClass,
            parameters,
            returnType.orEmpty(),
            result,
            isOriginalCalled,
            extraInfo,
            config?.url.orEmpty(),
            config?.md5.orEmpty(),
            config?.tags?.toMutableSet() ?: LinkedHashSet()
        )
    }
}
