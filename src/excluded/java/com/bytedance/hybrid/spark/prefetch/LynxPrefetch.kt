/*
 * Builds a background Lynx runtime ahead of a container's page load, or hands over one built
 * earlier. tryLynxPrefetchV2 first looks for a PrefetchConfig already stored in the SparkContext
 * and consumes it if present. Otherwise it checks the per-bid switch for the trigger timing and
 * runs the security check. It then derives the prefetch_v2.js address from the page URL,
 * configures the runtime with group, code cache, providers and modules, and stores both the
 * runtime and a new PrefetchConfig in the context. The script is fetched on the IO dispatcher
 * after the method returns, and a PrefetchDestroyTask is posted to the main thread five minutes
 * later.
 */
package com.bytedance.hybrid.spark.prefetch

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.bytedance.android.monitorV2.event.MonitorEvent
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.bytedance.android.monitorV2.lynx.jsb.LynxViewMonitorModule
import com.bytedance.android.monitorV2.util.ExceptionUtil
import com.bytedance.forest.model.BatchAdjustRequest
import com.bytedance.forest.model.Scene
import com.bytedance.forest.utils.LoaderUtils
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter
import com.bytedance.hybrid.spark.security.api.SparkSecuritySolutionChannel
import com.bytedance.hybrid.spark.security.api.SparkSecuritySolutionEndpoint
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityLynxService
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.ResourceCacheHelper
import com.bytedance.lynx.hybrid.init.LynxGroupRegistry
import com.bytedance.lynx.hybrid.resource.ExternalJSSourceProvider
import com.bytedance.lynx.hybrid.resource.LynxKitI18nProvider
import com.bytedance.lynx.hybrid.resourcex.ResourceServiceXFactory
import com.bytedance.lynx.hybrid.util.CodeCacheHelper
import com.bytedance.lynx.hybrid.utils.HybridEventCenter
import com.bytedance.lynx.hybrid.utils.SparkTimingUtils
import com.bytedance.lynx.spark.schema.parser.SchemaQueryParser
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge
import com.zenlafen.tasm.LynxBackgroundRuntime
import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.m_2
import com.zenlafen.tasm.n_2
import hybridsetup.HybridSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import monitorerror.ErrorData
import monitormodule.MonitorModuleParams
import prefetchhook.PrefetchTriggerHook
import app.foreground2.UriUtils

object LynxPrefetch {
    const val initialValue: Int = 0

    /**
     * A call that passes every check leaves a PrefetchConfig in the context, and the next call
     * consumes it and returns early. The timing and the enable switches are only checked when no
     * config is stored.
     */
    fun tryLynxPrefetchV2(sparkContext: SparkContext, context: Context, timing: Timing) {
        // A runtime prepared earlier for this container is handed over once and then dropped.
        val cachedConfig = sparkContext.getDependency(PrefetchConfig::class.java)
        if (cachedConfig != null) {
            sparkContext.putDependency(LynxBackgroundRuntime::class.java, cachedConfig.runtime)
            // prefetchVersion takes the stored runtimeCount, which the build path below always
            // sets to 2.
            sparkContext.prefetchVersion = cachedConfig.runtimeCount
            sparkContext.lynxPrefetchBid = cachedConfig.bizId
            // Extras are copied entry by entry, overwriting keys already present in runtimeInfo.
            cachedConfig.extras.forEach { (k, v) -> sparkContext.runtimeInfo[k] = v }
            sparkContext.removeDependency(PrefetchConfig::class.java)
            return
        }

        // A non-empty lynx_prefetch_bid query value replaces the context bid; an absent or empty
        // value keeps the current bid.
        getQueryParam(
            sparkContext.url,
            "lynx_prefetch_bid"
        )?.takeIf { it.isNotEmpty() }?.let { sparkContext.lynxPrefetchBid = it }
        // Falls back to the hybridkit_default_bid entry when the bid has no config of its own.
        val bidConfig = PrefetchConfigManager.configs[sparkContext.lynxPrefetchBid]
            ?: PrefetchConfigManager.configs["hybridkit_default_bid"]
        // Only an explicit false disables prefetch. With no config at all, bidConfig?.flag is null
        // and null != false is true, so prefetch runs. Each timing reads its own flag; for
        // example, ROUTER reads prefetchEnabled.
        val enabled = when (timing) {
            Timing.JSB -> bidConfig?.enabledByDefault != false
            Timing.ROUTER -> bidConfig?.prefetchEnabled != false
            Timing.NAVIGATE -> bidConfig?.preloadEnabled != false
        }
        if (!enabled) return

        val timingString = when (timing) {
            Timing.JSB -> "jsb"
            Timing.ROUTER -> "router"
            Timing.NAVIGATE -> "navigate"
        }
        log("real prefetch timing = $timingString")
        SparkTimingUtils.putExtra(sparkContext, "spark_lynx_prefetch_trigger_timing", timingString)
        HybridEventCenter.report(
            sparkContext.containerId,
            "lynx_prefetch_v2",
            "prefetchTrigger",
            timingString,
            sparkContext.url,
            sparkContext.bid,
        )

        // The hook is invoked only when a callback is registered.
        if (PrefetchTriggerHook.callback != null) {
            PrefetchTriggerHook.onTrigger(null)
        }

        var targetUrl = sparkContext.url

        // The cast throws ClassCastException if the registered protocol is not a
        // SparkSecurityLynxService.
        val securityService =
            SparkSecurityServiceCenter.protocol() as SparkSecurityLynxService
        val lynxSecurityEvent = SparkSecurityEvent(
            SparkSecuritySolutionEndpoint.SparkSecuritySolutionEndpointNative,
            SparkSecuritySolutionEndpoint.SparkSecuritySolutionEndpointLynx,
            SparkSecuritySolutionChannel.SparkSecuritySolutionChannelHybridLoad,
        ).also {
            it.extras["URL"] = targetUrl
        }
        // Any non-null result from the security service blocks the load by clearing the URL; an
        // empty container URL ends the prefetch the same way.
        if (securityService.handleWillLoadLynxTemplateWithEvent(lynxSecurityEvent) != null) {
            targetUrl = ""
        }
        if (targetUrl.isEmpty()) {
            log("intercepted by third party cdn resource")
            return
        }

        // Missing url or surl parameters become empty strings, so the emptiness checks below can
        // test them directly.
        val realParamUrl = getQueryParam(targetUrl, "url") ?: ""
        val realParamSurl = getQueryParam(targetUrl, "surl") ?: ""

        val backupChannel = getQueryParam(targetUrl, "channel")
        val backupBundle = getQueryParam(targetUrl, "bundle")
        // Example: channel=shop and bundle=home/main.js give //shop/home/main.js; if either
        // parameter is missing, the backup is empty.
        val backupParamUrl =
            if (backupChannel == null || backupBundle == null) "" else "//" + backupChannel + "/" + backupBundle

        SparkTimingUtils.markTiming(sparkContext, "spark_lynx_prefetch_runtime_init_start")

        val config = PrefetchConfig()

        HybridSetup.ensureInit()

        // Priority order: a target starting with http is used as is, then the url parameter, then
        // surl, then the channel/bundle backup. The prefix check is case-sensitive.
        val sourceUrl = if (targetUrl.startsWith("http")) {
            targetUrl
        } else if (LoaderUtils.isNotEmpty(realParamUrl)) {
            realParamUrl
        } else if (LoaderUtils.isNotEmpty(realParamSurl)) {
            realParamSurl
        } else {
            backupParamUrl
        }
        val uri = Uri.parse(sourceUrl)
        // The prefetch script lies next to the template: its file name is replaced by prefetch_v2.js.
        var prefetchUrl = ""
        val lastPathSegment = uri.lastPathSegment
        val logMessage: String
        // Example: //shop/home/main.js has the last segment main.js and yields
        // //shop/home/prefetch_v2.js. A last segment not ending in .js, or an empty sourceUrl,
        // leaves prefetchUrl empty, and the build still continues.
        if (lastPathSegment != null && lastPathSegment.endsWith(".js") && sourceUrl.lastIndexOf('/') != -1
        ) {
            prefetchUrl = sourceUrl.substring(0, sourceUrl.lastIndexOf('/') + 1) + "prefetch_v2.js"
            logMessage = "prefetchUrl = $prefetchUrl"
        } else {
            logMessage = "createPrefetchUrlFailed, sourceUrl = $sourceUrl"
        }

        log(logMessage)
        val runtime = n_2()
        // realUrl prefers url over surl and is used only for the code cache key.
        val realUrl = realParamUrl.ifEmpty { realParamSurl }

        // toBoolean is true only for "true" in any letter case; any other present value gives
        // false, while an absent parameter gives the default shown.
        val shareGroup = getQueryParam(sparkContext.url, "share_group")?.toBoolean() ?: true
        val groupName = getQueryParam(sparkContext.url, "group") ?: "default_lynx_group"

        val enableCanvas =
            getQueryParam(sparkContext.url, "enable_canvas")?.toBoolean() ?: false
        val enableDynamicV8 =
            getQueryParam(
                sparkContext.url,
                "enable_dynamic_v8"
            )?.toBoolean() ?: false
        val enableCanvasOptimize =
            getQueryParam(
                sparkContext.url,
                "enable_canvas_optimize"
            )?.toBoolean() ?: true
        val enableStorageGroup =
            getQueryParam(
                sparkContext.url,
                "enable_storage_group"
            )?.toBoolean() ?: false

        runtime.c = LynxGroupRegistry.getOrCreateGroup(
            enableCanvasOptimize,
            groupName,
            shareGroup,
            enableCanvas,
            enableDynamicV8,
            enableStorageGroup,
            false,
        )

        // Only the literal value 1 in either parameter enables code cache; "true" does not. The
        // cache key is computed only when code cache is enabled.
        val enableCodeCache =
            getQueryParam(sparkContext.url, "enable_code_cache") == "1" || getQueryParam(
                sparkContext.url,
                "enable_pre_code_cache"
            ) == "1"
        runtime.a = enableCodeCache
        if (enableCodeCache) {
            runtime.b = CodeCacheHelper.getCodeCacheKey(sparkContext, realUrl)
        }

        val resEventReporter = ResourceServiceXFactory.getService(ResourceServiceXFactory, sparkContext)
        val i18nResourceProvider = LynxKitI18nProvider(resEventReporter, sparkContext)
        // Both providers share the one resource service obtained from the factory.
        runtime.e["I18N_TEXT"] = i18nResourceProvider

        val externalJSSourceLoader = ExternalJSSourceProvider(resEventReporter, sparkContext)
        runtime.e["EXTERNAL_JS_SOURCE"] = externalJSSourceLoader

        // The same MonitorModuleParams instance is registered on the runtime and stored in the
        // context.
        val monitor = MonitorModuleParams(sparkContext.containerId, 1)

        runtime.c("hybridMonitor", LynxViewMonitorModule::class.java, monitor)
        sparkContext.putDependency(MonitorModuleParams::class.java, monitor)

        val initData = sparkContext.hybridParams
        val lynxPrefetchInitParams = (initData as? LynxKitInitParams)
        val shareData = lynxPrefetchInitParams?.getInitData()?.templateData
        // Without LynxKitInitParams or template data, an empty map is used instead.
        val shareDataMap = shareData?.s() ?: LinkedHashMap<Any?, Any?>()
        val paramGlobalProps = lynxPrefetchInitParams?.getGlobalProps() ?: LinkedHashMap<String, Any?>()

        sparkContext.runtimeInfo["containerID"] = sparkContext.containerId
        // runtimeInfo receives the container id, the parsed query items and prefetchVersion 2
        // before it is merged into the global props.
        val urlQueryParams = SchemaQueryParser.parseQueryItems(UriUtils.parse(sparkContext.url), null)
        sparkContext.runtimeInfo["queryItems"] = urlQueryParams
        sparkContext.runtimeInfo["prefetchVersion"] = "2"
        paramGlobalProps.putAll(sparkContext.runtimeInfo)

        config.extras = sparkContext.runtimeInfo

        val baseInfoConfig = HybridEnvironment.instance.baseInfoConfig
        if (baseInfoConfig != null) {
            // Stable props are merged after runtimeInfo, so on a shared key the stable value wins.
            // usePreload and hasInitDataRes are written last and win over both.
            val stableProps = baseInfoConfig.getStableProps(context)
            if (stableProps != null) paramGlobalProps.putAll(stableProps)
        }

        // usePreload is stored as the string 1 or 0. hasInitDataRes is a Boolean and is set only
        // when init data exists.
        if (sparkContext.usePreload) paramGlobalProps.put("usePreload", "1")
        else paramGlobalProps.put("usePreload", "0")

        SparkTimingUtils.markTiming(sparkContext, "spark_lynx_prefetch_get_init_data_url_start")
        if (sparkContext.getInitDataRes() != null) {
            paramGlobalProps.put("hasInitDataRes", true)
            HybridEventCenter.report(
                sparkContext.containerId,
                "init_data_url",
                "mergeInitData",
                url = sparkContext.url,
                bid = sparkContext.bid,
                result = "prefetch",
            )
        }

        SparkTimingUtils.markTiming(sparkContext, "spark_lynx_prefetch_get_init_data_url_end")
        // These params are built after all merges, so the module sees the final global props.
        runtime.c("runtimeEnv", RuntimeEnvModule::class.java,
            RuntimeEnvModule.Params(paramGlobalProps, shareDataMap, sparkContext))

        PrefetchConfigManager.configs[sparkContext.lynxPrefetchBid]
            ?: PrefetchConfigManager.configs["hybridkit_default_bid"]

        val bridge = BDXBridge()
        // The bridge context is created from prefetchUrl, and the bridge id is the hash code of
        // that context, as a string.
        val bridgeContext = WorkerBridgeContext(prefetchUrl)
        bridge.init(bridgeContext, bridgeContext.hashCode().toString())
        bridge.registerMonitor(WorkerBridgeMonitor(sparkContext))
        log("prefetch bridges is null")
        log("prefetch idlBridges is null")
        log("success create worker bridge, url = $prefetchUrl")

        runtime.c("runtimeBridge", RuntimeBridgeModule::class.java,
            RuntimeBridgeModule.Params(prefetchUrl, WorkerBridgeHandler(bridge)))

        val lynxRuntime = LynxBackgroundRuntime(context, runtime)

        // Runtime errors are reported as js_exception monitor events of type lynx_error_custom.
        val runtimeClient = object : m_2() {
            override fun d(error: LynxError) {

                val monitorEvent = MonitorEvent.create("js_exception", null)

                val errorData = ErrorData()
                // If reading the code or message throws, the exception is handled and the report
                // is still sent with the fields set so far.
                try {
                    errorData.errorType = "lynx_error_custom"
                    errorData.errorCode = error.b()
                    errorData.errorMsg = error.c()
                } catch (e: Exception) {
                    ExceptionUtil.handleException(e)
                }
                monitorEvent.errorData = errorData

                LynxViewMonitor.INSTANCE.reportError(null, errorData, monitorEvent)
            }

            override fun c(module: String, method: String, i: Int) {

            }
        }
        if (!lynxRuntime.d.contains(runtimeClient)) {
            lynxRuntime.d.add(runtimeClient)
        }

        // The runtime is published before its script is loaded; the script arrives later from the
        // IO coroutine.
        sparkContext.putDependency(LynxBackgroundRuntime::class.java, lynxRuntime)

        sparkContext.prefetchVersion = 2
        config.runtime = lynxRuntime
        // The value 2 becomes the prefetchVersion of the container that later consumes this
        // config.
        config.runtimeCount = 2
        config.bizId = sparkContext.lynxPrefetchBid
        sparkContext.putDependency(PrefetchConfig::class.java, config)
        SparkTimingUtils.putExtra(
            sparkContext,
            "spark_lynx_prefetch_version",
            "2"
        )
        // The coroutine runs on GlobalScope, so it is not tied to the container and may finish in
        // any order relative to the delayed task below.
        GlobalScope.launch(Dispatchers.IO) {
            SparkTimingUtils.markTiming(sparkContext, "spark_lynx_prefetch_load_prefetch_start")
            val request = BatchAdjustRequest(Scene.LYNX_CHILD_RESOURCE)
            request.loadToMemory = true
            // Cache and retry are both disabled, so a failed load is reported once.
            request.cacheEnabled = false
            request.retryEnabled = false

            // Schema info takes precedence over query parameters for both channel and bundle.
            request.channel = sparkContext.schemaInfo?.channel ?: getQueryParam(sparkContext.url, "channel")
            request.bundle = sparkContext.schemaInfo?.bundle ?: getQueryParam(sparkContext.url, "bundle")
            request.customParams["rl_container_uuid"] = sparkContext.containerId
            request.customParams["resource_url"] = prefetchUrl
            ResourceCacheHelper.prepare(sparkContext)
            request.customParams["hybrid_channel"] = "prefetch"

            // The bundle's file name is replaced the same way as the URL: home/main.js becomes
            // home/prefetch_v2.js. A bundle without a slash, or no bundle at all, becomes
            // prefetch_v2.js.
            request.bundle = if (request.bundle.isNullOrEmpty()) "prefetch_v2.js" else
                request.bundle!!.let {
                    it.substring(0, it.lastIndexOf('/') + 1) + "prefetch_v2.js"
                }

            val resourceLoader = ResourceServiceXFactory.getService(ResourceServiceXFactory, sparkContext)
            // With no resource service, both the request and the response are null, and nothing is
            // logged or reported.
            val syncRequest = resourceLoader?.createSyncRequest(prefetchUrl, request)
            val response = syncRequest?.execute()

            if (response != null) {
                if (response.succeed) {
                    log("loadWithForest success")
                    HybridEventCenter.report(
                        sparkContext.containerId,
                        "lynx_prefetch_v2",
                        "prefetchResourceLoad",
                        url = sparkContext.url,
                        bid = sparkContext.bid,
                        result = "success",
                    )
                    val templateBytes = response.provideBytes()
                    // The bytes are decoded as UTF-8 and passed with prefetchUrl to the runtime;
                    // null bytes skip this step.
                    val reset = templateBytes?.toString(Charsets.UTF_8)
                    if (reset != null) {
                        lynxRuntime.b(
                            prefetchUrl,
                            reset
                        )
                    }
                } else {
                    log("loadWithForest reject")
                    HybridEventCenter.report(
                        sparkContext.containerId, "lynx_prefetch_v2",
                        "prefetchResourceLoad", url = sparkContext.url,
                        bid = sparkContext.bid, errorMsg = response.errorInfo.toString(), result = "fail"
                    )
                }
            }
        }

        // 300000 ms is five minutes. The task is posted on the main thread whether or not the
        // script load has finished or succeeded.
        Handler(Looper.getMainLooper()).postDelayed(
            PrefetchDestroyTask(sparkContext),
            300000L
        )
    }


    /**
     * Returns null instead of throwing. Uri.parse throws on a null URL, and getQueryParameter
     * throws on opaque URIs such as mailto: ones; both cases are caught. Returned values are
     * already decoded.
     */
    fun getQueryParam(url: String?, key: String): String? {
        return try {
            Uri.parse(url)?.getQueryParameter(key)
        } catch (e: Throwable) {
            null
        }
    }

    // Prefetch log messages are discarded.
    fun log(msg: String) {
    }
}
