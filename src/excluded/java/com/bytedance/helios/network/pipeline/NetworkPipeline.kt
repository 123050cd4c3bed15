/*
 * Routes hooked network events through a fixed fuse pipeline that decides whether a request is
 * passed through, blocked with an error, or rewritten. `filterAllowNetworkEvent` runs first and
 * either ends processing early or lets it go on. `handleFuse` then runs the domain rules, the
 * shutdown rules, the rule engine, strategy sampling, rule-engine rewrites and the referer step,
 * in that order. Each later step reads the `isFilter`, `isFuse`, `modified`, `tags` and `isReport`
 * state that earlier steps left on `baseEvent.handleResult` and `baseEvent`. `handleFuse` stores
 * requests in `WeakRequestCache` under the event uuid, and `handleGuard` removes them, so a
 * request's guard call must come after its fuse call.
 */
package com.bytedance.helios.network.pipeline

import android.util.Log
import com.bytedance.bpea.transmit.StackManager
import com.bytedance.helios.api.consumer.ReportParam
import com.bytedance.helios.common.utils.CostTimeline
import com.bytedance.helios.common.utils.HeliosLogger
import com.bytedance.helios.common.utils.MonitorThread
import com.bytedance.helios.common.utils.StackLogger
import com.bytedance.helios.common.utils.WorkerThread
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.api.service.ReplaceConfig
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.helios.network.urlconnection.HttpURLConnectionWrapper
import com.bytedance.helios.network.urlconnection.HttpsURLConnectionWrapper
import com.bytedance.helios.network.util.CostTimelineReportTask
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.google.gson.JsonObject
import digest.DigestRecorder
import hook.HookedApiIds
import app.network.event.NetworkApiEvent
import app.network.event.NetworkContentEvent
import app.network.event.NetworkEvent
import app.network.event.NetworkStackEvent
import org.json.JSONObject
import sampling.SampleRateChecker
import statichook.ExtraInfo
import statichook.InvokeResult
import java.lang.ref.WeakReference
import java.net.URL

/**
 *
 * 网络相关事件熔断逻辑的核心路由
 * 根据事件类型、限制开关，将事件分发到不同的处理逻辑
 * 以及根据限制配置决定是否新增、修改请求
 * 【网络熔断】
 * 1. 标记为跳过的 API 直接跳过
 * 2. 延迟策略 - 通过设置延迟初始化时间解决
 * 3. 请求白名单名单校验逻辑
 * 4. Cookie 策略
 * 5. Url Query字段策略
 */
object NetworkPipeline {

    /**
     * Substrings that mark a content event as internal. A content event whose type or subType
     * contains any of them is always allowed, whatever the configs say; for example, a type of
     * "rule_log" matches "rule".
     */
    @JvmField
    val internalKeywords = setOf("helios", "bpea", "rule")

    /**
     * 1.Content事件判断 APM 事件是否需要被记录
     * 2.Api事件判断当前事件是否需要被熔断
     */
    @JvmStatic
    fun filterAllowNetworkEvent(
        event: NetworkEvent,
        invokeType: String?
    ): InvokeResult? {
        //标记为自动跳过的 API，直接跳过
        if (AutoSkipApiManager.skipApis[event.baseEvent.context.id] ?: false) {
            HeliosLogger.logLazy("Helios:Network-Invoke", {
                " \n========================================================\n" +
                        "isSkipApi id: ${event.baseEvent.context.id} uuid: ${event.baseEvent.uuid}\n" +
                        "========================================================"
            }, Log.DEBUG)
            // Skipped APIs end the pipeline with a not-intercepted result. For content events, the
            // safe cast gives a null payload.
            return InvokeResult(false, event as? NetworkApiEvent)
        }
        val currentTime = System.currentTimeMillis()
        // Milliseconds since the component was initialised. The delay windows below are measured
        // from `NetworkComponent.initTime`.
        val interval = currentTime - NetworkComponent.initTime
        //当前事件小于初始化时间
        if (interval < 0) {
            // An event stamped before init returns null. To `handleFuse`, null means the full
            // pipeline goes on.
            return null
        }
        // A missing config gives 0, so no delay window applies.
        val beforeDelayInterval = NetworkComponent.settings?.networkConfig?.beforeDelayInterval ?: 0L
        val afterDelayInterval = NetworkComponent.settings?.networkConfig?.afterDelayInterval ?: 0L
        // Only "before" and "after" calls are delayed. Example: with beforeDelayInterval 5000 and
        // a "before" event 3000 ms after init, 3000 < 5000, so the event is skipped. Any other
        // invokeType is never delayed.
        if ((invokeType == "before"
                    && interval < beforeDelayInterval) ||
            (invokeType == "after"
                    && interval < afterDelayInterval)
        ) {
            HeliosLogger.logLazy("Helios:Network-Invoke", {
                " \n========================================================\n" +
                        "delayInterval id: ${event.baseEvent.context.id} interval: $interval beforeDelayInterval: $beforeDelayInterval " +
                        "afterDelayInterval: $afterDelayInterval uuid: ${event.baseEvent.uuid}\n" +
                        "========================================================"
            }, Log.DEBUG)

            return InvokeResult(false, event as? NetworkApiEvent)
        }
        // API events: a match here sets `isFilter` and returns null. The pipeline still runs, but
        // the domain and shutdown steps skip filtered events.
        if (event is NetworkApiEvent) {
            //请求校验
            val domain = event.domain ?: ""
            // Missing domain or path become empty strings. With an empty string, only configs
            // whose domain or path lists are empty can match.
            val path = event.path ?: ""
            // A config matches when its invokeType is "around" or equals the call's invokeType,
            // and each of its domain-suffix and path-prefix lists is empty or hit. Example: suffix
            // "example.com" with an empty path list matches "api.example.com" for any path.
            var allow = NetworkComponent.settings?.networkConfig?.allowNetworkApiConfigs?.any {
                (it.invokeType == "around"
                        || it.invokeType == invokeType) &&
                        (it.endWithDomains.isEmpty() || it.endWithDomains.any { suffix -> domain.endsWith(suffix) }) &&
                        (it.startWithPaths.isEmpty() || it.startWithPaths.any { prefix -> path.startsWith(prefix) })
            } ?: false
            // `block` is true when the block list is missing or empty, or when the event matches a
            // block config. So a non-empty block list allows every event that matches none of its
            // entries.
            val block = (NetworkComponent.settings?.networkConfig?.blockNetworkApiConfigs?.isEmpty() ?: true) ||
                    (NetworkComponent.settings?.networkConfig?.blockNetworkApiConfigs?.any {
                        (it.invokeType == "around"
                                || it.invokeType == invokeType) &&
                                (it.endWithDomains.isEmpty() || it.endWithDomains.any { suffix -> domain.endsWith(suffix) }) &&
                                (it.startWithPaths.isEmpty() || it.startWithPaths.any { prefix -> path.startsWith(prefix) })
                    } ?: false)
            // Example: with an empty allow list and a block list holding only "ads.com", an event
            // to "api.example.com" gives block=false, so allow=true.
            allow = allow || !block
            HeliosLogger.logLazy("Helios:Network-Invoke", {
                " \n========================================================(NetworkPipeline)\n" +
                        "${(if (allow) "filterAllowNetworkEvent: true" else "")} id: ${event.baseEvent.context.id} " +
                        "uuid: ${event.baseEvent.uuid}\nurl: ${event.url}\n" +
                        "========================================================"
            }, if (allow) Log.VERBOSE else Log.DEBUG)

            if (allow) {
                // `isFilter` is what `applyDomainRules` and `applyShutdownRules` check to leave
                // this event untouched.
                event.baseEvent.handleResult.isFilter = true
                return null
            }
        } else if (event is NetworkContentEvent) {
            // Only content events with id 400500 are judged. Any other content event returns null.
            if (event.baseEvent.context.id != 400500) return null
            val parameters = event.baseEvent.context.parameters
            // These events need exactly six parameters; any other count returns null. Parameter 0
            // is read as the type and parameter 1 as the subType.
            if (parameters == null || parameters.size != 6) return null
            val type = parameters[0]?.toString()
            val subType = event.baseEvent.context.parameters?.get(1)?.toString()
            // Kotlin `&&` binds tighter than `||`, so either field on its own can trigger the
            // internal match.
            val isMatchInternal = null != type && internalKeywords.any { type.contains(it) } ||
                    null != subType && internalKeywords.any { subType.contains(it) }
            // Same matching rule as the API allow list, but over content types and subtypes. An
            // empty list in a config matches any value, including null.
            val allow = isMatchInternal || NetworkComponent.settings?.networkConfig?.allowNetworkApmConfigs?.any {
                (it.invokeType == "around"
                        || it.invokeType == invokeType) &&
                        (it.contentTypes.isEmpty() || (type != null && it.contentTypes.contains(type))) &&
                        (it.contentSubTypes.isEmpty() || (subType != null && it.contentSubTypes.contains(subType)))
            } ?: false

            val block = (NetworkComponent.settings?.networkConfig?.blockNetworkApmConfigs?.isEmpty() ?: true) ||
                    (NetworkComponent.settings?.networkConfig?.blockNetworkApmConfigs?.any {
                        (it.invokeType == "around"
                                || it.invokeType == invokeType) &&
                                (it.contentTypes.isEmpty() || (type != null && it.contentTypes.contains(type))) &&
                                (it.contentSubTypes.isEmpty() || (subType != null && it.contentSubTypes.contains(subType)))
                    } ?: false)
            // Same block-list semantics as the API branch. A non-empty block list that this
            // content event misses allows it.
            val finalAllow = allow || !block
            HeliosLogger.logLazy("Helios:Network-Invoke", {
                " \n========================================================(NetworkPipeline)\n" +
                        "${(if (finalAllow) "filterAllowNetworkEvent: true" else "")} id: ${event.baseEvent.context.id} " +
                        "uuid: ${event.baseEvent.uuid}\ntype: $type subType: $subType\n" +
                        "========================================================"
            }, if (finalAllow) Log.VERBOSE else Log.DEBUG)
            if (finalAllow) {
                event.baseEvent.handleResult.isFilter = true
                // Unlike the API branch, an allowed content event returns a non-null result, which
                // stops a caller that stops on non-null.
                return InvokeResult(false, null)
            }
        }

        // Reached for API events that are not allowed and content events that are not allowed;
        // null lets the caller go on processing.
        return null
    }


    /**
     * Runs the fuse pipeline for one API event and returns what the hook should do. For the
     * URL-open event it returns a proxied connection; for other events it returns `isFuse`
     * together with the event. Every stage writes to the shared event, so the stage order decides
     * which later steps see a fused, filtered or modified request.
     */
    @JvmStatic
    fun handleFuse(networkEvent: NetworkApiEvent, costTimeline: CostTimeline): InvokeResult {
        val context = networkEvent.baseEvent.context
        val id = context.id
        val nEvent = filterAllowNetworkEvent(networkEvent,
            context.invokeType)
        // Stage 0 is dispatched before the filter result is checked, so it also runs for events
        // that end here.
        ActionHandler.dispatch(0, networkEvent)
        costTimeline.logCostTime("filterAllowNetworkEvent")
        // A skipped or delayed event returns here. The domain rules, shutdown rules, engine,
        // reporting and cost upload never run for it.
        nEvent?.let { return it }
        ActionHandler.dispatch(1, networkEvent)
        costTimeline.logCostTime("stageBeforeFuse")

        // 域名白名单策略
        applyDomainRules(networkEvent, costTimeline)

        // Shutdown 策略
        applyShutdownRules(networkEvent, costTimeline)

        // 引擎的过滤在里面。
        RuleEngineManger.evaluate(networkEvent, "fuse", costTimeline)

        // Placed after rule evaluation, so an event fused by the domain rules, shutdown rules or
        // the engine is not sampled.
        applyStrategySamples(networkEvent)

        // 规则引擎命令的执行 (query/header/cookie)
        applyRuleEngineResults(networkEvent)

        // Runs last among the rewrites and is skipped for fused events.
        applyJsbReferer(networkEvent)

        // Stage 2 and the report see the final tags, fuse flag and modifications from all earlier
        // steps.
        ActionHandler.dispatch(2, networkEvent)
        costTimeline.logCostTime("stageAfterFuse")
        // Reporting happens before the cost timeline is closed, so the report's time is included
        // in `fuseCost`.
        NetworkReportManager.report(networkEvent, "fuse")
        costTimeline.logCostTime("handleReport")

        costTimeline.logTotal("fuseCost", "id: ${id} memberName:${context.memberName} uuid:${networkEvent.baseEvent.uuid}")
        costTimeline.printLog("Helios:Network-Cost")
        // `ensureStarted` must come before `handler` is used, because the posted task runs on that
        // worker thread.
        WorkerThread.ensureStarted()
        WorkerThread.handler.post(CostTimelineReportTask(id, costTimeline, "fuse"))
        val baseEvent = networkEvent.baseEvent
        val handleResult = baseEvent.handleResult
        val eventContext = baseEvent.context
        // URL 打开连接的事件，返回带拦截的连接
        return if (eventContext.id == 400000) {
            // A URL swapped in by an earlier step through `fuseResult` takes priority over the URL
            // object the hook was called on.
            val replacement = handleResult.fuseResult ?: eventContext.thisOrClass
            if (replacement is URL) {
                // The wrapped connection is returned to the hooked call in place of the real one.
                // If the service is absent or returns null, the call is reported as not
                // intercepted.
                val proxyInstance = NetworkComponent.urlConnectionService?.addInterceptor(
                    replacement,
                    (networkEvent.baseEvent.context.extraInfo as ExtraInfo).hashOfCallSiteClass
                )
                if (proxyInstance != null) {
                    val apiCallInfo = eventContext.extraInfo as ExtraInfo?
                    val map = apiCallInfo?.reserveData
                    // A stack event that an earlier hook stored in `reserveData` under
                    // "pns_network_stack" is carried onto the wrapper. Any other value, or a
                    // missing map, leaves the wrapper without one.
                    val stackEvent = if (apiCallInfo != null && map != null && map.containsKey("pns_network_stack")) {
                        map["pns_network_stack"]
                    } else {
                        null
                    }
                    // Only the two wrapper types have `pendingRequest`. Any other proxy type is
                    // returned without the stack event.
                    if (stackEvent is NetworkStackEvent) {
                        if (proxyInstance is HttpURLConnectionWrapper) {
                            proxyInstance.pendingRequest = stackEvent
                        } else if (proxyInstance is HttpsURLConnectionWrapper) {
                            proxyInstance.pendingRequest = stackEvent
                        }
                    }
                    // `true` tells the hook to use `proxyInstance` as the call's result.
                    InvokeResult(true, proxyInstance)
                } else {
                    InvokeResult(false, null)
                }
            } else {
                InvokeResult(false, null)
            }
        } else {
            // For all other ids, the result only carries whether some step fused the request.
            val isFuse = handleResult.isFuse
            InvokeResult(isFuse, networkEvent)
        }.apply {
            // 为请求附加事件 id，并记录请求供 guard 阶段取回
            if (!intercepted && context.id == 400203) {
                // For id 400203 calls that were not intercepted, the uuid is sent as a request
                // header and used as the cache key. `handleGuard` removes the entry by the same
                // uuid.
                val key = baseEvent.uuid
                networkEvent.service?.addHeaders(networkEvent, mapOf(Pair("x-metasec-pns-event-id", key)))

                // A weak reference, so the cache does not keep a finished request alive if the
                // guard never runs.
                WeakRequestCache.cache[key] = WeakReference(networkEvent)
            }
        }
    }

    /**
     * Domain allow-list step. It may upgrade http to https, mark the request exempt with an id, or
     * drop it and tag it "not_in_allow_domains". It returns early for ids outside the hooked
     * network set (plus 400000), for filtered events, and when `DomainPolicy` is off. The first
     * exemption found wins, because each one returns.
     */
    private fun applyDomainRules(networkEvent: NetworkApiEvent, costTimeline: CostTimeline) {
        val id = networkEvent.baseEvent.context.id
        if (!(HookedApiIds.networkApiIds.contains(id) || 400000 == id)
            || networkEvent.baseEvent.handleResult.isFilter
            || !DomainPolicy.enabled.get()) return

        val shutdown = NetworkComponent.settings?.networkConfig?.shutdownConfig
        val baseEvent = networkEvent.baseEvent
        // Hybrid and native traffic use separate fuse strategies from the same shutdown config.
        val isHybrid = baseEvent.channel == "hybrid"
        val fuseStrategy = if (isHybrid) shutdown?.hybridFuseStrategy else shutdown?.fuseStrategy
        // An event with no domain is left untouched.
        val domain = networkEvent.domain ?: return
        // Only HTTP/HTTPS to Domain/IP.
        if (!domain.contains(".")) return

        // Domains that `DomainPolicy.isSpecial` accepts skip every rule below.
        if (DomainPolicy.isSpecial(domain)) return

        // 0. Auto-replace http to https
        if (shutdown?.allowAutoReplace == true && DomainPolicy.matches(domain, DomainPolicy.autoReplaceDomains, DomainPolicy.allowList)) {
            // A matching domain returns after this block even when its scheme is already https.
            // Auto-replace domains therefore never reach the exemption or fuse logic.
            if (networkEvent.scheme == "http") {
                networkEvent.service?.replaceScheme(networkEvent, mapOf(Pair("http", ReplaceConfig("https"))))
                baseEvent.tags.add("allow_list_auto_replace_http_2_https")
                baseEvent.modified = true
                // The modification is marked for shutdown reporting only when this event was
                // picked by the modify sample.
                if (networkEvent.shutdownSampleRateModel.modifySampled) {
                    baseEvent.shutdownTags.add("shutdown")
                    baseEvent.handleResult.isReport = true
                }
                networkEvent.url
            }
            return
        }
        // "unable" turns the whole allow-list step off for this channel.
        if (fuseStrategy == "unable") return
        // An exemption already set on the event is kept, and no new rule is applied.
        if (!networkEvent.exemptedId.isNullOrEmpty()) return
        networkEvent.headers
        // Only hybrid traffic is mapped to an exemption id from its web page; native traffic gets
        // null here and goes on to the dfid checks.
        val exemptedId = if (isHybrid) {
            // 0. webView bizChannel isolate
            if (baseEvent.extras["is_isolate"] as Boolean? == true) {
                // Isolated WebView traffic is exempted with a fixed id and is never dropped by
                // this step.
                networkEvent.exemptedId = "1048578"
                networkEvent.exemptedList.add("1048578")
                return
            }
            // `hybridOriginUrl` is preferred, with the `webview_url` extra as fallback.
            val webViewUrl = networkEvent.hybridOriginUrl ?: networkEvent.hybridExtras?.get("webview_url")
            // With no page URL the event is always flagged in the report. It is checked further
            // only when `checkWebViewWithNoUrl` is on; otherwise the step returns and the request
            // passes.
            if (webViewUrl == null) {
                baseEvent.reportParams.add(ReportParam("webview_with_no_url", true))
                if (shutdown?.checkWebViewWithNoUrl == true) {
                    null
                } else {
                    return
                }
            } else {
                // Known page URLs, matched by prefix or by exact string, map to fixed exemption
                // ids. The first branch that matches decides the id.
                if (webViewUrl.startsWith("https://www.shortvideo.example/link")) "1052673"
                else if (webViewUrl.startsWith(
                        "https://shop-api.shortvideo-api.example/view/fe_ecommerce_customer_service/"
                    )
                ) "1052675"
                else if (webViewUrl == "https://inapp.shortvideo-api.example/web-inapp/income-wallet/kyc-info-input") "1052676"
                else if (webViewUrl.startsWith("https://www.shortvideo.example/@") || webViewUrl.startsWith(
                        "http://www.shortvideo.example/@"
                    )
                ) "1052677"
                else if (webViewUrl.startsWith("https://www.shortvideo.example/coin") || webViewUrl.startsWith(
                        "http://www.shortvideo.example/coin"
                    )
                ) "1052678"
                else if (webViewUrl.startsWith("https://shop-api.shortvideo-api.example/view/fe_ecommerce_pay_middle/index.html")) "1052679"
                else if (webViewUrl == "https://static.shortvideo-cdn.example/obj/ecommerce-draft/landing_en.html") "1052680"
                else {
                    // A malformed page URL yields null rather than throwing, so no exemption is
                    // granted for it.
                    val url = try {
                        URL(webViewUrl)
                    } catch (e: Exception) {
                        null
                    }
                    // Hosts recognised as "tt_1st" get an exemption only on one path prefix. Any
                    // other recognised host gets "1048577", so only first-party pages outside that
                    // path go on to the checks below.
                    val host = url?.host
                    if (url == null || host == null) {
                        null
                    } else if (NetworkDomainRecognize.domainIdentityRecognize(host) == "tt_1st") {
                        val path = url.path
                        if (path.startsWith("/promotion/caravel/fe/ecom_promotion_caravel_h5")) {
                            "1052674"
                        } else null
                    } else {
                        "1048577"
                    }
                }
            }
        } else null
        // Each exemption is written both as the single `exemptedId` and appended to
        // `exemptedList`.
        if (exemptedId != null) {
            networkEvent.exemptedId = exemptedId
            networkEvent.exemptedList.add(exemptedId)
            return
        }
        // 2. Bio
        networkEvent.dfid?.let {
            // `dfid` is matched by substring, and the ids are tested in this order, so a dfid
            // containing more than one of them gets the first matching exemption.
            if (it.contains("671089411") ||
                it.contains("671089410") ||
                it.contains("671088644")) {
                networkEvent.exemptedId = "1118209"
                networkEvent.exemptedList.add("1118209")
                return
            } else if (it.contains("671088649")) {
                networkEvent.exemptedId = "1118211"
                networkEvent.exemptedList.add("1118211")
                return
            } else if (it.contains("671088647")) {
                networkEvent.exemptedId = "1118210"
                networkEvent.exemptedList.add("1118210")
                return
            }
        }

        // 3. Whitelist
        if (DomainPolicy.matches(domain, DomainPolicy.skipDomains, DomainPolicy.fuseDomains)) {
            // Domains on the skip list pass without tags.
            return
        } else if (domain.contains("google") && !domain.contains("cn")) {
            // Any domain containing "google" passes unless it also contains "cn".
            return
        }

        // Stop it!
        if (fuseStrategy == "fuse") {

            // The request is dropped only under "fuse". Other strategies just tag and may report
            // below.
            networkEvent.service?.dropRequest(networkEvent, 410, "Only domain names on the allow-list can be requested.")
            baseEvent.handleResult.isFuse = true
        }
        // This tag is added whether or not the request was dropped.
        baseEvent.tags.add("not_in_allow_domains")
        // `isReport` is set only for events picked by the fuse sample, whether or not the request
        // was dropped.
        if (networkEvent.shutdownSampleRateModel.fuseSampled) {
            baseEvent.shutdownTags.add("shutdown")
            baseEvent.handleResult.isReport = true
        }
        // The call stack is attached only for native traffic when `checkStack` is on.
        if (!isHybrid && shutdown?.checkStack == true) {
            // A stack the manager captured earlier is preferred; otherwise the current stack is
            // formatted.
            val stackEvent = StackManager.getStackInfo(false)
            val stack = if (!stackEvent.throwables.isNullOrEmpty()) {
                StackLogger.formatStacks(stackEvent.throwables)
            } else {
                StackLogger.formatStack(Throwable())
            }
            baseEvent.reportParams.add(ReportParam("stack", stack, "log_extra", true))
        }
        // Cost is logged only on this path, after the allow-list rules have tagged the request.
        costTimeline.logCostTime("shutdown_fuse_action_${networkEvent.baseEvent.actionName}")
    }

    /**
     * Config-driven shutdown step. If any shutdown rule's range matches the event's id, scheme,
     * domain and path, the first such rule drops the request. Otherwise every matching modify rule
     * is combined and applied as one change. It is skipped for unhooked ids, a missing shutdown
     * config, and filtered events, but it still runs on events the domain step already fused.
     */
    private fun applyShutdownRules(networkEvent: NetworkApiEvent, costTimeline: CostTimeline) {
        val id = networkEvent.baseEvent.context.id
        val shutdown = NetworkComponent.settings?.networkConfig?.shutdownConfig
        if (!(HookedApiIds.networkApiIds.contains(id) || 400000 == id)
            || shutdown == null || networkEvent.baseEvent.handleResult.isFilter) return
        val method = networkEvent.scheme
        val domain = networkEvent.domain
        val path = networkEvent.path

        //1. 停网络
        val rule = shutdown.shutdownRules.firstOrNull {
            // Rule order in the config matters: only the first matching shutdown rule is used, and
            // its drop code, message and name are applied.
            it.rangeConf.matches(id, method, domain, path)
        }
        costTimeline.logCostTime("shutdown_fuse_decision")
        // Dropping wins: when a shutdown rule matches, no modify rules are considered.
        if (rule != null) {
            val baseEvent = networkEvent.baseEvent
            //Fuse
            networkEvent.service?.dropRequest(networkEvent, rule.dropConf.code, rule.dropConf.message)
            baseEvent.tags.add(rule.name)
            baseEvent.handleResult.isFuse = true
            // Reporting depends on the fuse sample, as in the domain step.
            if (networkEvent.shutdownSampleRateModel.fuseSampled) {
                baseEvent.shutdownTags.add("shutdown")
                baseEvent.handleResult.isReport = true
            }
            costTimeline.logCostTime("shutdown_fuse_action_${networkEvent.baseEvent.actionName}")
            HeliosLogger.logLazy("Helios:Network-Invoke", {
                " \n========================================================\n" +
                        "shutdown fuse id: $id rule: ${rule.name} uuid: ${networkEvent.baseEvent.uuid}\n" +
                        "========================================================"
            })
        } else {
            //2.强改
            val modifyRules = shutdown.modifyRules.filter { it.rangeConf.matches(id, method, domain, path) }
            // Logged even when no modify rule matched, so the timeline always records this
            // decision.
            costTimeline.logCostTime("shutdown_modify_decision")
            if (modifyRules.isNotEmpty()) {
                // One accumulator `ModifyConfig` is merged with a per-rule config for each
                // matching rule, in config order, and then applied to the event once.
                ModifyConfig(0).also {
                    for (rule in modifyRules) {
                        // A rule's headers, queries and paths are copied only when non-empty, so
                        // an empty section adds nothing to the merge.
                        ModifyConfig(0).also { m ->
                            val headers = rule.modifyConf.headers
                            if (headers.isNotEmpty()) {
                                m.headers = headers.toReplaceMap()
                            }

                            val queries = rule.modifyConf.queries
                            if (queries.isNotEmpty()) {
                                m.queries = queries.toReplaceMap()
                            }

                            val paths = rule.modifyConf.paths
                            if (paths.isNotEmpty()) {
                                m.paths = paths.toReplaceMap()
                            }
                        }.let { m -> it.merge(m) }
                    }
                }.applyTo(networkEvent, false)

                // Every matching modify rule's name is added as a tag.
                networkEvent.baseEvent.apply {
                    for (rule in modifyRules) {
                        tags.add(rule.name)
                    }
                    modified = true
                    if (networkEvent.shutdownSampleRateModel.modifySampled) {
                        shutdownTags.add("shutdown")
                        handleResult.isReport = true
                    }
                }
                HeliosLogger.logLazy("Helios:Network-Invoke", {
                    " \n========================================================\n" +
                            "shutdown modify id: $id uuid: ${networkEvent.baseEvent.uuid}\n" +
                            "========================================================"
                })
                costTimeline.logCostTime("shutdown_modify_action_${networkEvent.baseEvent.actionName}")
            }
        }
    }

    /**
     * Turns a plain key/value map into replace configs. Example: {"token": "x"} becomes
     * `configs["token"] = ReplaceConfig("x")`.
     */
    private fun Map<String, String>.toReplaceMap(): ChatInputMedia =
        ChatInputMedia(null).also {
            for (header in this) {
                it.configs.put(header.key, ReplaceConfig(header.value))
            }
        }

    /**
     * Sampling report for requests with no usable dfid. It runs only for unfused events whose id
     * is in `NetworkPipeline2.sampleApiIds`. It may record a digest, add strategy "2014" to the
     * event's samples, and send one report listing all samples on the event.
     */
    private fun applyStrategySamples(networkEvent: NetworkApiEvent) {
        if (networkEvent.baseEvent.handleResult.isFuse) return
        // The config here comes from `HeliosEnvImpl` rather than `NetworkComponent.settings`,
        // unlike the other steps.
        val v = HeliosEnvImpl.get().settings.networkConfig
        if (NetworkPipeline2.sampleApiIds.contains(networkEvent.baseEvent.context.id)
        ) {
            //dfid = pns_null
            if (networkEvent.dfid.isNullOrEmpty() || networkEvent.dfid == "pns-null") {
                // A missing "2014" strategy gives rate 0.0, which is passed to the checker as the
                // hit rate.
                if (SampleRateChecker.isHit(v.strategySamples["2014"]?.sampleRate ?: 0.0)) {
                    // Domain, path and the current stack are joined into one string, and its bytes
                    // are handed to `DigestRecorder`.
                    var androidId = networkEvent.domain + networkEvent.path
                    androidId += StackLogger.formatStack(Throwable())
                    DigestRecorder.record(androidId.toByteArray())
                    // The sample rate is added only when a handler for "2014" is registered; the
                    // digest above is recorded either way.
                    if (NetworkPipeline2.strategyHandlers["2014"] != null) {
                        networkEvent.baseEvent.samples.put("2014", v.strategySamples["2014"]?.sampleRate ?: 0.0)
                    }
                }
                // This can include samples other steps put on the event, so a report may be sent
                // even when "2014" was not hit.
                val samples =
                    networkEvent.baseEvent.samples
                // Builds {strategy: {"samples": rate as string}}. Example: {"2014": 0.01} becomes
                // {"2014":{"samples":"0.01"}}.
                if (samples.size > 0) {
                    val businessInfo = JSONObject()
                    samples.entries.forEach {
                        val business = JSONObject()
                        business.put("samples", it.value.toString())
                        businessInfo.put(it.key, business)
                    }
                    val report = NetworkPipeline2.buildReport(networkEvent)
                    report.addExtra(businessInfo.toString(), "strategy_samples")
                    NetworkPipeline2.sendReport(report)
                }
            }
        }
    }

    /**
     * Sends the event's domain and trimmed path to the rule engine and carries out its "delete"
     * and "update" commands on queries, headers and cookies. It runs only for hooked, unfused
     * events and only when the data config exists and is enabled. The query, header and cookie
     * settings come from the config, not from the command; the command only picks the action.
     */
    private fun applyRuleEngineResults(networkEvent: NetworkApiEvent) {
        val id = networkEvent.baseEvent.context.id
        if ((HookedApiIds.networkApiIds.contains(id) ||
                    400000 == id) &&
            !networkEvent.baseEvent.handleResult.isFuse) {

            val network = NetworkComponent.settings?.networkConfig?.dataConfig

            if (network == null || !network.enabled) {
                return
            }

            // Engine input: a fixed source tag, the domain, and the path with trailing slashes
            // removed.
            val input: MutableMap<String, String?> = mutableMapOf(
                "source" to "network_data",
                "domain" to networkEvent.domain)
            // 去掉 path 末尾的 "/"
            var path = networkEvent.path
            // Example: "/a/b//" becomes "/a/b", and "/" becomes "".
            while (path != null && path.endsWith("/")) {
                path = path.substring(0, path.length - 1)
            }
            input["path"] = path

            val r = NetworkComponent.ruleEngine?.process(input)
            r?.commands?.size
            networkEvent.domain
            networkEvent.path

            // 遍历命令列表
            r?.commands?.forEach { command ->
                val engineCommand = command.engineCommand

                // Commands without an engine command, or whose action is neither "delete" nor
                // "update", change nothing.
                if (engineCommand != null) {
                    var executeRet = false
                    val p = engineCommand.params as JsonObject?
                    when (p?.get("action")?.asString) {
                        "delete" -> {
                            // 处理query删除配置
                            if (network.queryStrategy.deletes.isNotEmpty()) {
                                // The query result is assigned first; the header step after it can
                                // only turn `executeRet` on.
                                executeRet = networkEvent.service?.removeQueries(networkEvent, network.queryStrategy.deletes.toList()) == true
                            }
                            // 处理header删除配置
                            if (network.headerStrategy.deletes.isNotEmpty()) {
                                if (networkEvent.service?.removeHeaders(networkEvent, network.headerStrategy.deletes.toList()) == true) {
                                    executeRet = true
                                }
                            }
                            // 处理cookie删除配置
                            if (network.cookieStrategy.deletes.isNotEmpty()) {
                                // Cookies are only flagged for later handling here and never set
                                // `executeRet`.
                                networkEvent.needOperateCookie = true
                            }
                        }

                        "update" -> {
                            // 处理query更新配置
                            if (network.queryStrategy.updates.isNotEmpty()) {
                                val queryReplaceConfigs = network.queryStrategy.updates
                                    .map { (key, value) ->
                                        // 获取规则和替换值
                                        var replaceValue = NetworkDataStrategy.extractDomainPattern(value) ?: value
                                        // A value that `extractDomainPattern` resolves is replaced
                                        // by that result; otherwise the raw config value is used.
                                        key to ReplaceConfig(replaceValue, "value")
                                    }
                                    .toMap()
                                executeRet = networkEvent.service?.replaceQueries(networkEvent, queryReplaceConfigs, true) == true
                            }
                            // 处理header更新配置
                            if (network.headerStrategy.updates.isNotEmpty()) {
                                val headerReplaceConfigs = network.headerStrategy.updates
                                    .map { (key, value) ->
                                        // 获取规则和替换值
                                        var replaceValue = NetworkDataStrategy.extractDomainPattern(value) ?: value
                                        key to ReplaceConfig(replaceValue, "value")
                                    }
                                    .toMap()
                                if (networkEvent.service?.replaceHeaders(networkEvent, headerReplaceConfigs, true) == true) {
                                    executeRet = true
                                }
                            }
                            // 处理cookie更新配置
                            if (network.cookieStrategy.updates.isNotEmpty()) {
                                networkEvent.needOperateCookie = true
                            }
                        }
                    }

                    // Tags and `modified` are set only when a query or header change reports
                    // success and the command carries a tag.
                    if (executeRet) {
                        engineCommand.tag?.let {
                            networkEvent.baseEvent.tags.add(it)
                            networkEvent.baseEvent.modified = true
                        }
                    }
                }
            }
        }
    }

    /**
     * For first-party hybrid requests with a known origin page, and when JSB recognition is on,
     * removes any existing "x-tt-referer" header and adds one holding the origin page URL. It is
     * skipped for unhooked ids and fused events.
     */
    private fun applyJsbReferer(networkEvent: NetworkApiEvent) {
        val id = networkEvent.baseEvent.context.id
        if (!(HookedApiIds.networkApiIds.contains(id) || 400000 == id)
            || networkEvent.baseEvent.handleResult.isFuse) return
        val config = NetworkComponent.settings?.networkConfig
        if (config?.jsbRecognitionEnable == true
            && networkEvent.domainType == "tt_1st"
            && networkEvent.hybridOriginUrl != null) {
            // Header names are compared in lower case, so an existing header of any case triggers
            // the removal.
            for (key in networkEvent.headers?.keys ?: emptySet()) {
                if (key.lowercase() == "x-tt-referer") {
                    networkEvent.service?.removeHeaders(networkEvent, listOf("x-tt-referer"))
                }
            }
            // The `!!` holds because the condition above checked that `hybridOriginUrl` is not
            // null.
            networkEvent.service?.addHeaders(networkEvent, mapOf("x-tt-referer" to networkEvent.hybridOriginUrl!!))
        }
    }

    /**
     * Finishing step for a request, run after `handleFuse`. It removes the request's cache entry
     * by uuid, queues `ChatInputMediaUtils` for the event on the monitor thread, and queues the
     * guard cost report on the worker thread.
     */
    @JvmStatic
    fun handleGuard(networkEvent: NetworkEvent, costTimeline: CostTimeline) {
        val id = networkEvent.baseEvent.context.id
        if (networkEvent is NetworkApiEvent) {
            val key = networkEvent.baseEvent.uuid
            if (key != null) {
                // Only API events with a uuid were cached by `handleFuse`; removing the entry here
                // keeps the cache from growing.
                WeakRequestCache.cache.remove(key)?.get()
            }
        }
        costTimeline.logCostTime("handleCopyResponse")

        // The monitor thread must be started before its handler accepts the posted task.
        MonitorThread.ensureStarted()
        MonitorThread.handler.post(ChatInputMediaUtils(id, networkEvent))
        costTimeline.logTotal("guardCost", "id: ${id} memberName:${networkEvent.baseEvent.context.memberName} uuid:${networkEvent.baseEvent.uuid}")
        costTimeline.printLog("Helios:Network-Cost")
        WorkerThread.ensureStarted()
        // Posted after `logTotal`, so the uploaded timeline includes the guard's total cost.
        WorkerThread.handler.post(CostTimelineReportTask(id, costTimeline, "guard"))
    }
}
