/*
 * Turns a network event into one monitoring record keyed "pns_network". handleReport runs first
 * for a given pipeline type. It adds report tags and report params to the event's base event, and
 * it posts a LinkTapEvent to the monitor thread once any tag is set. reportEvent later reads those
 * tags, params and sample models to fill the categories, metrics and log-extra maps of an
 * ApmEvent. Every key goes through putIfAllowed, so the network config's blocked keys can drop any
 * single field. The three *FieldsJson helpers turn headers, queries and cookies into JSON field
 * summaries that record which value types each field holds.
 */
package com.bytedance.helios.network.pipeline

import com.bytedance.bpea.transmit.StackManager
import com.bytedance.helios.api.consumer.ReportParam
import com.bytedance.helios.common.utils.HeliosLogger
import com.bytedance.helios.common.utils.MonitorThread
import com.bytedance.helios.common.utils.StackLogger
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.util.JsonSanitizer
import com.bytedance.helios.network.util.TrafficTypeUtils
import com.bytedance.helios.network.valuetype.ValueTypeProcessor
import com.bytedance.pumbaa.audit.api.OpenAuditService
import com.bytedance.pumbaa.common.business.SignalCenter
import com.bytedance.pumbaa.common.business.gson.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject
import apm.EventLogger
import callinfo.ApiCallInfo
import content.ContentKeyUtils
import app.network.event.NetworkApiEvent
import app.network.event.NetworkContentEvent
import app.network.event.NetworkEvent
import guard.ApmEvent
import sampling.ConfigUtils
import signature.getSigName

object NetworkReportManager {

    /**
     * Index of the header value that is reported as the sample value in the offline environment:
     * the first value in each header's list.
     */
    const val DEFAULT_INDEX = 0

    /**
     * Returns a JSON array string with one object per header, holding field_name, an optional
     * field_sampling_value and data_types. A null map yields the marker "pns-null" instead of an
     * array.
     */
    fun headerFieldsJson(header: Map<String, List<String>?>?): String {
        header ?: return "pns-null"
        val headerFieldsArray = JSONArray()
        header.forEach {
            // Headers whose name starts with this prefix are left out of the result entirely.
            if (it.key.startsWith("x-metasec")) {
                return@forEach
            }
            val headerField = JSONObject()
            headerField.put("field_name", it.key)
            // The raw value is recorded only in the offline environment. It is the first list
            // entry, or "pns-null" when the list is null.
            if (NetworkComponent.isOffLineEnv()) {
                headerField.put(
                    "field_sampling_value",
                    it.value?.get(DEFAULT_INDEX) ?: "pns-null"
                )
            }
            // A header whose value list is null adds nothing to the array, even though its field
            // object was already built. A header with a non-null list is added even when no value
            // produced types.
            it.value?.let { fieldValues ->
                fieldValues.forEach { fieldValue ->
                    val type = ValueTypeProcessor.getValueTypes(fieldValue) ?: return@forEach
                    // The first value's type set is stored as is, and the sets of later values are
                    // added into that same stored object. For example, the values ["a","b"] give
                    // the types of "a" merged with the types of "b". The cast depends on
                    // data_types holding that stored set.
                    @Suppress("UNCHECKED_CAST")
                    val dataTypes = headerField.opt("data_types") as MutableSet<Any?>?
                    if (dataTypes != null) {
                        dataTypes.addAll(type)
                    } else {
                        headerField.put("data_types", type)
                    }
                }
                headerFieldsArray.put(headerField)
            }
        }
        // An empty map, or one where every key is filtered out, gives the string "[]".
        return headerFieldsArray.toString()
    }

    /**
     * Does the same as headerFieldsJson, but each query key has a single nullable value. A null
     * map returns "pns-null".
     */
    fun queryFieldsJson(query: Map<String, String?>?): String {
        query ?: return "pns-null"
        val queryFieldsArray = JSONArray()
        query.forEach {
            if (it.key.startsWith("x-metasec")) {
                return@forEach
            }
            val queryField = JSONObject()
            queryField.put("field_name", it.key)
            if (NetworkComponent.isOffLineEnv()) {
                // The raw query value is only included in the offline environment, and a null
                // value becomes "pns-null".
                queryField.put("field_sampling_value", it.value ?: "pns-null")
            }
            // A key with a null value is dropped from the array. A non-null value is kept even
            // when no types were found for it, and in that case the object has no data_types.
            it.value?.let { fieldValue ->
                val type = ValueTypeProcessor.getValueTypes(
                    fieldValue
                )
                if (type != null) {
                    @Suppress("UNCHECKED_CAST")
                    val dataTypes = queryField.opt("data_types") as MutableSet<Any?>?
                    if (dataTypes != null) {
                        dataTypes.addAll(type)
                    } else {
                        queryField.put("data_types", type)
                    }
                }
                queryFieldsArray.put(queryField)
            }
        }
        return queryFieldsArray.toString()
    }

    /**
     * Builds the cookie field summary in the same shape as the query version. Cookies are not
     * filtered by name prefix.
     */
    fun cookieFieldsJson(cookies: Map<String, String?>?): String {
        cookies ?: return "pns-null"
        val cookiesArray = JSONArray()
        cookies.forEach {
            val cookieField = JSONObject()
            cookieField.put("field_name", it.key)
            if (NetworkComponent.isOffLineEnv()) {
                cookieField.put("field_sampling_value", it.value ?: "pns-null")
            }
            // A cookie with a null value does not appear in the output. One whose value has no
            // detectable types appears without data_types.
            it.value?.let { fieldValue ->
                val type = ValueTypeProcessor.getValueTypes(
                    fieldValue
                )
                if (type != null) {
                    @Suppress("UNCHECKED_CAST")
                    val dataTypes = cookieField.opt("data_types") as MutableSet<Any?>?
                    if (dataTypes != null) {
                        dataTypes.addAll(type)
                    } else {
                        cookieField.put("data_types", type)
                    }
                }
                cookiesArray.put(cookieField)
            }
        }
        return cookiesArray.toString()
    }

    /**
     * Decides, per pipeline type, which report tags and params to attach to the base event, and
     * schedules reporting when any tag results. The "inventory" branch can return early, which
     * skips both the posting and the debug log. Pipeline types other than the three handled here
     * change nothing, but tags that are already present still trigger the post.
     */
    fun handleReport(networkEvent: NetworkEvent, pipelineType: String) {
        ActionHandler.handle(9, networkEvent)
        val reportEvent = networkEvent.baseEvent
        when (pipelineType) {
            "inventory" -> {
                val testInventoryConfig = NetworkComponent.testInventoryConfig
                // With no test inventory config, kids mode suppresses inventory handling
                // completely. Only NetworkApiEvent instances go on to collect stacks.
                if (testInventoryConfig == null && NetworkComponent.isKidsMode()) {
                    return
                }
                if (networkEvent !is NetworkApiEvent) {
                    return
                }
                // Tagging "analyze" here is what later lets reportEvent attach response bodies and
                // the request body in the offline environment.
                if (reportEvent.collectCrossStack) {
                    reportEvent.reportTags.add("analyze")
                    val crossStack = StackManager.getCrossStack(false)
                    // Params are added only when the cross stack has a non-null throwables list.
                    // An empty list falls back to the stack of a Throwable created here, which is
                    // the current call path.
                    crossStack.throwables?.let { throwables ->
                        val stack = if (throwables.isNotEmpty()) {
                            StackLogger.stacksToString(throwables)
                        } else {
                            StackLogger.stackToString(Throwable())
                        }
                        // The cross stack text and its extra info go into log_extra, while
                        // has_cross_stack gets no type argument.
                        reportEvent.reportParams.add(
                            ReportParam(
                                "cross_stack",
                                stack,
                                "log_extra"
                            )
                        )
                        reportEvent.reportParams.add(
                            ReportParam(
                                "has_cross_stack",
                                true
                            )
                        )
                        reportEvent.reportParams.add(
                            ReportParam(
                                "stack_extra_info",
                                crossStack.extraInfo.toString(),
                                "log_extra"
                            )
                        )
                    }
                }
                // A stack captured on the event is added as a "stack" log_extra param, whether or
                // not cross-stack collection ran.
                reportEvent.stackThrowable?.let {
                    reportEvent.reportParams.add(
                        ReportParam(
                            "stack",
                            StackLogger.stackToString(it), "log_extra", true
                        )
                    )
                }
            }

            "fuse" -> {
                // The event is tagged "control" only when a control result exists, there is at
                // least one control rule, and the fuse sample hit.
                if (reportEvent.handleResult.hasControl &&
                    reportEvent.controlRules.isNotEmpty() &&
                    reportEvent.sampleRateModel.fuseHit
                ) {
                    reportEvent.reportTags.add("control")
                }
            }

            "guard" -> {
                // An event counts as reportable if the report sample hit, or if control applies
                // with rules and the control sample hit.
                var hasHandleResult = reportEvent.sampleRateModel.reportHit || (
                    reportEvent.handleResult.hasControl &&
                        reportEvent.controlRules.isNotEmpty() &&
                        reportEvent.sampleRateModel.controlHit
                    )

                // API events that ask for sampling must also pass a random check at
                // guardSampleRate. The rate is 0.0 when settings are absent.
                if (networkEvent is NetworkApiEvent &&
                    reportEvent.handleResult.needSample
                ) {
                    val isHit = ConfigUtils.isHit(
                        NetworkComponent.settings?.networkConfig?.guardSampleRate ?: 0.0
                    )
                    hasHandleResult = hasHandleResult && isHit
                }

                // The "control" tag needs both the reportable result and the control conditions.
                // For example, reportHit true with no control gives a reportable event but no
                // "control" tag.
                if (hasHandleResult &&
                    reportEvent.handleResult.hasControl &&
                    reportEvent.controlRules.isNotEmpty() &&
                    reportEvent.sampleRateModel.controlHit
                ) {
                    reportEvent.reportTags.add("control")
                }

                // The stack event's info and stack tags depend only on its own control result, not
                // on hasHandleResult above.
                if (networkEvent is NetworkApiEvent) {
                    val it = networkEvent.networkStackEvent
                    if (it?.baseEvent?.handleResult?.hasControl == true) {
                        if (it.reportInfo) reportEvent.reportTags.add("info")
                        if (it.reportStack) reportEvent.reportTags.add("stack")
                    }
                }
            }
        }
        // Tags decide whether anything is reported. The handler is used only after ensureStarted,
        // so the monitor thread is running when the event is posted.
        if (reportEvent.reportTags.isNotEmpty()) {
            MonitorThread.ensureStarted()
            MonitorThread.handler.post(LinkTapEvent(networkEvent))
        }
        // The debug message is built inside a lambda rather than built up front, and it includes
        // the tags, scenes, handle result and sample model.
        HeliosLogger.logDebug("Helios:Network-Invoke", {
            StringBuilder("NetworkReportManager.handleReport isReport:").append(reportEvent.reportTags.isNotEmpty()).append(
                " id:"
            ).append(networkEvent.baseEvent.apiInfo.id).append(" uuid:").append(networkEvent.baseEvent.uuid)
                .append(
                    " pipelineType:"
                ).append(pipelineType).append(" reportTags:").append(reportEvent.reportTags).append(" monitorScenes:")
                .append(reportEvent.monitorScenes).append(" \nhandleResult:").append(reportEvent.handleResult)
                .append(" sampleRateModel:").append(reportEvent.sampleRateModel).toString()
        })
    }

    /**
     * Fills the three maps of an ApmEvent from the event and sends them to the event monitor.
     * Nothing is built when no monitor is set. Categories carry the fields used to group and
     * filter, and log-extra carries bulky details such as stacks, bodies and field summaries. API
     * events and content events each add their own fields, and any report params attached by
     * handleReport are added at the end.
     */
    fun reportEvent(networkEvent: NetworkEvent) {
        val bean = NetworkComponent
        ActionHandler.handle(7, networkEvent)
        if (bean.eventMonitor == null) {
            return
        }
        val apmEvent =
            ApmEvent("pns_network")
        val categories = apmEvent.categories
        val metrics = apmEvent.metrics
        val logExtra = apmEvent.logExtra
        val reportEvent = networkEvent.baseEvent
        // The values for these keys come straight from the base event. A null value is still
        // written as a null entry unless the key is blocked.
        putIfAllowed("report_tags", reportEvent.reportTags, categories)
        putIfAllowed("event_type", reportEvent.eventType, categories)
        putIfAllowed("event_source", reportEvent.eventSource, categories)
        putIfAllowed("store_region", reportEvent.storeRegion, categories)
        putIfAllowed("region_source", reportEvent.regionSource, categories)
        putIfAllowed(
            "strategy_ids",
            GsonUtils.toJson(networkEvent.baseEvent.strategyMap.keys),
            categories
        )
        putIfAllowed(
            "is_background", if (reportEvent.isBackground) "1" else "0", categories
        )
        // Each scene flag is "1" only when its getter exists and returns true. A missing proxy, a
        // missing getter or any other result gives "0".
        val isGuestMode = bean.commonProxy?.sceneStatusGetter?.get("is_guest_mode")?.invoke() == true
        putIfAllowed("is_guest_mode", if (isGuestMode) "1" else "0", categories)
        val isRegressionTest = bean.commonProxy?.sceneStatusGetter?.get("is_regression_test")?.invoke() == true
        putIfAllowed("is_regression_test", if (isRegressionTest) "1" else "0", categories)
        val isLogin = bean.commonProxy?.sceneStatusGetter?.get("is_login")?.invoke() == true
        putIfAllowed("is_login", if (isLogin) "1" else "0", categories)
        val isNotConsent = bean.commonProxy?.sceneStatusGetter?.get("is_not_consent")?.invoke() == true
        putIfAllowed("is_not_consent", if (isNotConsent) "1" else "0", categories)
        putIfAllowed("priority_region", reportEvent.priorityRegion, categories)
        putIfAllowed("monitor_scenes", reportEvent.monitorScenes, categories)
        putIfAllowed("event_id", reportEvent.apiInfo.id, categories)
        putIfAllowed("event_name", reportEvent.apiInfo.name, categories)
        putIfAllowed("current_page", reportEvent.currentPage, categories)
        putIfAllowed("sdk_version", reportEvent.sdkVersion, categories)
        putIfAllowed("settings_version", reportEvent.settingsVersion, categories)
        putIfAllowed("app_scenes", reportEvent.appScenes, categories)
        putIfAllowed("network_env", bean.appInfo?.networkEnv, categories)
        putIfAllowed("network_lane", bean.appInfo?.networkLane, categories)
        putIfAllowed("is_debug", bean.appInfo?.isDebug ?: false, categories)

        putIfAllowed(
            "analyze_sample_rate", reportEvent.sampleRateModel.defaultConfig?.monitorNormal ?: 0.0, logExtra
        )
        // Fusing takes precedence over modification. A fused event that was also modified reports
        // "fuse".
        val handleResultAction = when {
            reportEvent.handleResult.isFused -> "fuse"
            reportEvent.isModified -> "modify"
            else -> "report"
        }

        putIfAllowed(
            "action",
            handleResultAction,
            categories
        )
        // History entries with null or empty pairs are dropped, and the key is left out entirely
        // when no entries remain.
        val operateHistory = reportEvent.operateHistory.filter { !it.pairs.isNullOrEmpty() }
        if (operateHistory.isNotEmpty()) {
            putIfAllowed(
                "operate_history",
                GsonUtils.toJson(operateHistory),
                categories
            )
        }
        putIfAllowed(
            "call_time", reportEvent.callTime, logExtra
        )

        // Rewrites the milestone entry in the event's own extraInfo map as its JSON string before
        // the whole map is attached.
        reportEvent.extraInfo["milestone_events"]
            ?.let {
                reportEvent.extraInfo["milestone_events"] = GsonUtils.toJson(it)
            }

        putIfAllowed(
            "extra_info",
            reportEvent.extraInfo,
            logExtra
        )

        // API events add request details, domains, sampled field summaries, sandbox state, and
        // response details when the stage is "after".
        if (networkEvent is NetworkApiEvent) {
            networkEvent.dynamicCdnDomain?.let {
                putIfAllowed("dynamic_cdn_domain", it, categories)
            }
            // method_id
            putIfAllowed("method_id", emptyList<String>().toSet().toString(), categories)
            // isolation zone
            putIfAllowed("isolation_zone", networkEvent.isolationZone ?: "pns-null", categories)

            putIfAllowed("scheme", networkEvent.scheme ?: "pns-null", categories)
            putIfAllowed("method", networkEvent.method ?: "pns-null", categories)
            // The reported domain falls back to the origin domain, then to "pns-null".
            putIfAllowed("domain", networkEvent.domain ?: networkEvent.originDomain ?: "pns-null", categories)
            // A redirect domain is preferred over the tnc domain. If neither is usable (null or
            // "pns-null") and the config enables the fallback, the plain domain is used. For
            // example, redirect=null, tnc="pns-null" and the flag on give networkEvent.domain.
            var domainAfterTnc = networkEvent.redirectDomain ?: networkEvent.tncDomain
            if (domainAfterTnc == null || domainAfterTnc == "pns-null") {
                if (NetworkComponent.settings?.networkConfig?.useDomainAsTncFallback == true) {
                    domainAfterTnc = networkEvent.domain
                }
            }
            putIfAllowed("domain_after_tnc", domainAfterTnc ?: "pns-null", categories)
            putIfAllowed("domain_type", networkEvent.domainType ?: "unknown", categories)

            putIfAllowed("hybrid_reason", networkEvent.hybridReason, categories)
            // dynamic request id
            putIfAllowed("dynamic_request_id", networkEvent.dynamicRequestId ?: "pns-null", categories)
            // The response code is only looked up for the two API ids listed here. The first of
            // them also needs the "analyze" tag.
            if ((networkEvent.baseEvent.reportTags.contains("analyze") && networkEvent.baseEvent.apiInfo.id == 400203) ||
                networkEvent.baseEvent.apiInfo.id == 400101) {
                putIfAllowed(
                    "response_code",
                    networkEvent.service?.getResponseCode(networkEvent)?.toString() ?: "pns-null",
                    categories
                )
            }
            putIfAllowed(
                "function_sig_name",
                networkEvent.baseEvent.apiInfo.id.getSigName(),
                categories
            )
            putIfAllowed("release_build", SignalCenter.getSignalValue("release_build"), categories)

            putIfAllowed(
                "path",
                networkEvent.path ?: "pns-null",
                logExtra
            )
            putIfAllowed("pl_btm_stack", SignalCenter.getSignalValue("pl_btm_stack"), logExtra)
            putIfAllowed("pl_page_stack", SignalCenter.getSignalValue("pl_page_stack"), logExtra)

            // add body exempted strategy
            putIfAllowed(
                "exempted_id",
                networkEvent.exemptedId ?: "pns-null",
                categories
            )
            putIfAllowed(
                "exempted_id_list",
                GsonUtils.toJson(networkEvent.exemptedList),
                categories
            )

            putIfAllowed(
                "hybrid_channel",
                networkEvent.hybridChannel ?: "pns-null",
                categories
            )

            putIfAllowed(
                "call_site",
                (networkEvent.baseEvent.apiInfo.callInfo as ApiCallInfo?)?.callSite ?: "pns-null",
                logExtra
            )
            putIfAllowed(
                "is_third_party",
                TrafficTypeUtils.isThirdPartySdkCall(networkEvent),
                categories
            )

            // When the cross-stack scene is enabled, only the cross-stack inventory config is
            // used, with no fallback. Otherwise the test config takes priority over the settings'
            // inventory config.
            val inventoryConfig = when {
                bean.commonProxy?.sceneStatusGetter?.get("is_cross_stack_enabled")?.invoke() == true ->
                    bean.settings?.networkConfig?.crossStackInventoryConfig
                else -> {
                    bean.testInventoryConfig ?: bean.settings?.networkConfig?.inventoryConfig
                }
            }
            // Without an inventory config, no sampled header, query, cookie or body summaries are
            // attached.
            if (inventoryConfig != null) {
                val sampleConfig = linkedMapOf<String, String>()
                // A per-event sample override replaces the config's sample rate in the recorded
                // sample config. The other rates are copied as they are.
                sampleConfig["sample"] =
                    (
                        networkEvent.baseEvent.sampleOverride ?: inventoryConfig.sample
                        ).toString()
                sampleConfig["stack_sample"] = inventoryConfig.stackSample.toString()
                sampleConfig["header_sample"] = inventoryConfig.headerSample.toString()
                sampleConfig["query_sample"] = inventoryConfig.querySample.toString()
                sampleConfig["body_sample"] = inventoryConfig.bodySample.toString()
                sampleConfig["cookie_sample"] = inventoryConfig.cookieSample.toString()
                putIfAllowed(
                    "sample_config",
                    sampleConfig,
                    logExtra
                )

                // Each section is sampled on its own with its own rate, so one report may carry
                // headers but not queries.
                if (ConfigUtils.isHit(inventoryConfig.headerSample)) {
                    putIfAllowed(
                        "header_fields",
                        headerFieldsJson(networkEvent.headers),
                        logExtra
                    )
                }
                if (ConfigUtils.isHit(inventoryConfig.querySample)) {
                    putIfAllowed(
                        "query_fields",
                        queryFieldsJson(networkEvent.queries),
                        logExtra
                    )
                }
                if (ConfigUtils.isHit(inventoryConfig.cookieSample)) {
                    putIfAllowed(
                        "cookie_fields",
                        cookieFieldsJson(networkEvent.cookies),
                        logExtra
                    )
                }

                // The body structure and its data-type view are both gated by the same bodySample
                // hit.
                if (ConfigUtils.isHit(inventoryConfig.bodySample)) {
                    putIfAllowed(
                        "body_fields",
                        networkEvent.requestBodyStruct?.toString(),
                        logExtra
                    )
                    // Derives a type-annotated view of the request body structure. A null
                    // structure gives the string "null".
                    putIfAllowed(
                        "body_field_data_types",
                        networkEvent.requestBodyStruct?.let { cls ->
                            when {
                                // For an array, the keys of every object element are merged into
                                // one object, and a later element overwrites an earlier one with
                                // the same key. Elements that are not objects are ignored. For
                                // example, [{"a":1},{"a":"x","b":2}] gives [{"a":types of
                                // "x","b":types of 2}].
                                cls is JsonArray -> {
                                    // all objects of the array are merged into one structure
                                    JsonArray()
                                        .apply {
                                            val cl = JsonObject()
                                            cls.asJsonArray.forEach {
                                                if (it is JsonObject) {
                                                    it.asJsonObject.entrySet().forEach { entry ->
                                                        if (entry.value != null) {
                                                            cl.add(
                                                                entry.key,
                                                                JsonSanitizer.jsonStructWithDataType(entry.value, 1)
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            add(cl)
                                        }
                                }

                                // For an object, each entry is replaced by its sanitized structure
                                // with data types, called with 1 as the second argument.
                                cls is JsonObject -> {
                                    val cl = JsonObject()
                                    cls.asJsonObject.entrySet().forEach { entry ->
                                        if (entry.value != null) {
                                            cl.add(entry.key, JsonSanitizer.jsonStructWithDataType(entry.value, 1))
                                        }
                                    }
                                    cl
                                }

                                // For a string primitive, the result is the JSON tree of its
                                // detected types. It is JSON null when no types are found, and an
                                // empty object if serializing the types gives null.
                                cls is JsonPrimitive -> {
                                    if (cls.isString) {
                                        val list = ValueTypeProcessor.getValueTypes(cls.asString)
                                        if (list != null) {
                                            val listJson = GsonUtils.toJson(list)
                                            if (listJson == null) {
                                                JsonObject()
                                            } else {
                                                GsonUtils.gson.toJsonTree(list)
                                            }
                                        } else {
                                            JsonNull.INSTANCE
                                        }
                                    } else {
                                        JsonNull.INSTANCE
                                    }
                                }

                                else -> {
                                    // Non-string primitives, JSON null and any other element all
                                    // report JSON null.
                                    JsonNull.INSTANCE
                                }
                            }.toString()
                        } ?: JsonNull.INSTANCE.toString(),
                        logExtra
                    )
                }
            }
            // Raw response and request bodies are only attached for "analyze" events in the
            // offline environment.
            if (networkEvent.baseEvent.reportTags.contains("analyze")) {
                if (NetworkComponent.isOffLineEnv()) {
                    putIfAllowed(
                        "resp_body_fields",
                        networkEvent.responseBody,
                        logExtra
                    )

                    putIfAllowed(
                        "body_string",
                        networkEvent.requestBodyBase64,
                        logExtra
                    )
                }
            }
            putIfAllowed("strategy_ids", GsonUtils.toJson(networkEvent.baseEvent.strategyMap.keys), categories)

            val baseSettings = bean.settings
            val isInSandboxRegion = (baseSettings?.sandboxRegions)?.contains("")
            // This is a tri-state value: "pns-null" when settings or the region list are absent.
            putIfAllowed(
                "is_in_sandbox_region",
                if (isInSandboxRegion == true) "1" else if (isInSandboxRegion == false) "0" else "pns-null",
                categories
            )
            putIfAllowed("sandbox_region", "", categories)
            putIfAllowed("sandbox_region_source", "", categories)
            putIfAllowed("sandbox_region_criteria", "", categories)

            putIfAllowed("sandbox_state", bean.commonProxy?.sandboxStateGetter?.invoke() ?: "pns-null", categories)
            putIfAllowed(
                "hybrid_router_dataflow_id",
                networkEvent.hybridRouterDataflowId ?: "pns-null",
                categories
            )

            putIfAllowed("content_type", networkEvent.contentType, categories)
            putIfAllowed("content_sub_type", networkEvent.contentSubType, categories)

            putIfAllowed("uuid", networkEvent.baseEvent.uuid, logExtra)
            putIfAllowed(
                "caught_by_native_request_interceptor",
                if (networkEvent.caughtByNativeRequestInterceptor) "1" else "0",
                categories
            )

            // Fuse information takes priority. A fused event, or one outside the allowed domains,
            // reports the fuse rate. Otherwise a modified event reports the modify rate, and any
            // other event reports no rate.
            if (networkEvent.baseEvent.reportTags.contains("shutdown") &&
                (reportEvent.handleResult.isFused || reportEvent.monitorScenes.contains("not_in_allow_domains"))
            ) {
                putIfAllowed(
                    "shutdown_sample_rate",
                    networkEvent.shutdownSampleRateModel.fuseSampleRate,
                    logExtra
                )
            } else if (networkEvent.baseEvent.reportTags.contains("shutdown") && reportEvent.isModified) {
                putIfAllowed(
                    "shutdown_sample_rate",
                    networkEvent.shutdownSampleRateModel.modifySampleRate,
                    logExtra
                )
            }

            // Response details exist only at the "after" stage.
            if (networkEvent.baseEvent.apiInfo.stage == "after") {
                if (networkEvent.resContentType.isNullOrEmpty()) {
                    // Content types are fetched lazily from the service and stored on the event
                    // for reuse, and any exception is swallowed, leaving the value as it was.
                    runCatching {
                        networkEvent.resContentType = networkEvent.service?.getResContentType(networkEvent)
                    }
                }
                putIfAllowed("res_content_type", networkEvent.resContentType, categories)
                if (networkEvent.resContentSubType.isNullOrEmpty()) {
                    runCatching {
                        networkEvent.resContentSubType = networkEvent.service?.getResContentSubType(networkEvent)
                    }
                }
                putIfAllowed("res_content_sub_type", networkEvent.resContentSubType, categories)

                // Only the response header names are reported here, not their values.
                putIfAllowed("res_header_keys", networkEvent.responseHeaders?.keys, logExtra)
                if (NetworkComponent.settings?.networkConfig?.blockedReportKeys?.contains(
                        "res_content"
                    ) != true
                ) {
                    putIfAllowed("res_content", networkEvent.responseBody, logExtra)
                }
            }

            // Events that have a stack event take scenes, the API id, the page and params from it
            // as well.
            val networkStackEvent = networkEvent.networkStackEvent
            if (networkStackEvent != null) {
                val monitorScenes = networkEvent.baseEvent.monitorScenes
                // Every uri scene is merged into the base event's own monitorScenes collection,
                // changing it in place. The result is then written again under monitor_scenes.
                networkStackEvent.uriScenes.forEach { entry ->
                    monitorScenes.addAll(entry.value)
                }
                putIfAllowed("monitor_scenes", monitorScenes, categories)
                putIfAllowed(
                    "stack_api_id",
                    networkStackEvent.baseEvent.apiInfo.id,
                    categories
                )
                // The stack event's page replaces current_page only when it is non-blank.
                networkStackEvent.baseEvent.currentPage.takeIf { !it.isNullOrBlank() }
                    ?.let {
                        putIfAllowed(
                            "current_page",
                            it,
                            categories
                        )
                    }
                // Stack text and frequency info from the stack event are attached only at the
                // "after" stage.
                if (networkEvent.baseEvent.apiInfo.stage == "after") {
                    networkStackEvent.error?.let {
                        putIfAllowed("stack", StackLogger.stackToString(it), logExtra)
                    }
                    putIfAllowed(
                        "is_frequency_collect_stack",
                        networkStackEvent.frequencyCollectStack,
                        categories
                    )
                    if (NetworkComponent.isOffLineEnv()) {
                        putIfAllowed("stack_uri_scenes", networkStackEvent.uriScenes.toString(), logExtra)
                    }
                }
                // The stack event's params are applied before the base event's params further
                // down, so a base param with the same key and type wins.
                addReportParams(apmEvent, networkStackEvent.baseEvent.reportParams)
            }
        } else if (networkEvent is NetworkContentEvent) {
            if (NetworkComponent.settings?.networkConfig?.blockedReportKeys?.contains(
                    "content_keys"
                ) != true
            ) {
                // keys are collected once and cached on the event
                val contentKeys = if (networkEvent.contentKeys.isNotEmpty()) {
                    // Content keys are computed once and stored on the event, and later reports
                    // reuse them.
                    networkEvent.contentKeys
                } else {
                    // Map keys come first, then JSON keys, and LinkedHashSet removes duplicates
                    // while keeping the order in which keys were first seen.
                    val keys = LinkedHashSet<String>()
                    networkEvent.mapContent?.let {
                        keys.addAll(ContentKeyUtils.getMapKeys(it))
                    }
                    networkEvent.jsonObjectContent?.let {
                        keys.addAll(ContentKeyUtils.getJsonKeys(it))
                    }
                    networkEvent.contentKeys = keys
                    keys
                }
                putIfAllowed(
                    "content_keys",
                    contentKeys,
                    logExtra
                )
            }
            putIfAllowed("map_content", networkEvent.mapContent, logExtra)
            putIfAllowed(
                "json_object_content",
                networkEvent.jsonObjectContent,
                logExtra
            )
        }
        // The params added by handleReport are routed into the maps here, after all built-in keys,
        // so a param can overwrite a built-in value.
        addReportParams(apmEvent, reportEvent.reportParams)
        val apiId = networkEvent.baseEvent.apiInfo.id
        val stage = networkEvent.baseEvent.apiInfo.stage
        val uuid = networkEvent.baseEvent.uuid
        val tmpCategoriesStr = categories.toString()
        val tmpMetricsStr = metrics.toString()
        // These two signal values are written directly, so the blocked-keys config does not apply
        // to them.
        categories["ixnevik_app_version"] =
            SignalCenter.getSignalValue("ixnevik_app_version")
        categories["ixnevik_version_code"] =
            SignalCenter.getSignalValue("ixnevik_version_code")
        // The maps are wrapped in org.json objects that are passed both to the audit service and
        // to the event monitor.
        val castedCategories = JSONObject(categories)
        val castedMetrics = JSONObject(metrics)
        val castedExtras = JSONObject(logExtra)

        // The audit service only gets a copy when a test inventory config is set and the service
        // is enabled.
        if (NetworkComponent.testInventoryConfig != null) {
            val auditService = OpenAuditService.getInstance()
            if (auditService.isEnabled()) {
                auditService.providerNetwork(castedCategories, castedMetrics, castedExtras)
            }
        }
        // Only this call sends the record under the "pns_network" name to the event monitor.
        bean.eventMonitor?.monitorEvent(
            "pns_network",
            castedCategories,
            castedMetrics,
            castedExtras
        )
        // Each API event also logs a separate event with one boolean: whether a tnc domain was
        // set.
        if (networkEvent is NetworkApiEvent) {
            val jsonObject = JSONObject()
            jsonObject.put("hit_melveren_callback", networkEvent.tncDomain != null)
            EventLogger.logEvent(
                "sky_eye_apm_log",
                jsonObject,
                null,
                null
            )
        }
    }

    /**
     * Puts the value unless the network config blocks the key from being reported.
     */
    fun putIfAllowed(key: String, value: Any?, map: MutableMap<String, Any?>) {
        // A null settings object, network config or key list allows every key. A null value is
        // still stored under the key.
        if (NetworkComponent.settings?.networkConfig?.blockedReportKeys?.contains(key) == true) {
            return
        }
        map[key] = value
    }

    /**
     * Routes each param into metrics, categories or log-extra by its type string, through the same
     * blocked-key check. Params with any other type are dropped.
     */
    fun addReportParams(
        apmEvent: ApmEvent, reportParams: List<ReportParam>
    ) {
        val categories = apmEvent.categories
        val metrics = apmEvent.metrics
        val logExtra = apmEvent.logExtra
        // The loop runs over a copy of the list. For repeated keys within one target map, the last
        // param wins.
        reportParams.toMutableList()
            .forEach {
                when (it.type) {
                    "metric" -> putIfAllowed(
                        it.key,
                        it.value, metrics
                    )

                    "category" -> putIfAllowed(
                        it.key,
                        it.value, categories
                    )

                    "log_extra" -> putIfAllowed(
                        it.key,
                        it.value, logExtra
                    )
                }
            }
    }
}
