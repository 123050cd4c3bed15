/*
 * Sets up and builds WebKitView instances for the hybrid container. initWebViewExtensions runs
 * first: it prepares the shared monitor config builder, gives ExtensionManager an app context and
 * handler, and registers under the "hybrid_web_extension_webkit" key an initializer that places
 * BasePlugin, plus a lifecycle listener. createWebView then fills an ExtensionSet.Builder with
 * plugins chosen from the schema and init params, builds and configures the view, and hands the
 * builder's registry to the EventContainerFactory extension so the plugins bind to that view.
 * Timing marks bracket each stage, and monitorConfig and createStage are static state shared
 * across calls.
 */
package com.bytedance.lynx.hybrid.webkit

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebSettings
import com.bytedance.android.monitorV2.event.HybridEvent
import com.bytedance.android.monitorV2.webview.WebViewMonitorConfig
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper
import com.bytedance.android.monitorV2.webview.WebViewMonitorSettings
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.ResourceCacheHelper
import com.bytedance.lynx.hybrid.base.BaseInfoConfig
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.param.PerfInfo
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.bytedance.lynx.hybrid.utils.HybridEventCenter
import com.bytedance.lynx.hybrid.utils.HybridLogger
import com.bytedance.lynx.hybrid.utils.SparkTiming
import com.bytedance.lynx.hybrid.utils.SparkTimingUtils
import common.CardDisplayType
import app.common.ForestRenderParams
import common.LifecycleListeners
import container.DefaultExtensionContainer
import download.control.DownloadController
import event.CustomEvent
import hybrid.extension.ExtensionManager
import hybrid.extension.ExtensionSet
import extension.OptionalExtension
import hybrid.extension.PendingRegistry
import extension.RequiredExtension
import app.hybrid4.EventContainerFactory
import forest.model.ForestModel
import app.monitor4.MonitorHub
import network.TtnetPlugin
import app.preload.WebServiceProxy
import webconfig.WebExtensionConfig
import webplugin.BasePlugin
import webplugin.DefaultInitPlugin
import webplugin.ParamsInitPlugin
import webplugin.SspPlugin
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import org.json.JSONObject

object WebKitViewFactory {

    /**
     * Created once, when the object is first loaded, and shared by every caller.
     */
    @JvmStatic
    val defaultListener = ForestModel()

    @JvmStatic
    fun initWebViewExtensions() {
        // If buildConfig returns null, monitorConfig stays null, createWebView skips the bizTag
        // tagging and passes null to addConfig; otherwise monitoring is limited to the WebKitView
        // class name.
        monitorConfig = WebViewMonitorHelper.getInstance().buildConfig()?.apply {
            monitorSettings = WebViewMonitorSettings()
            enabled = true
            webViewClasses = arrayOf(WebKitView::class.java.name)
        }

        val context = HybridEnvironment.getInstance().context
        // Only the first setup fills in the app context and handler; a context already present is
        // left as it is.
        if (ExtensionManager.appContext == null) {
            ExtensionManager.appContext = context.applicationContext
            ExtensionManager.handler = ExtensionManager.DefaultHandler()
        }
        // base plugin
        val initializer = object : ExtensionManager.Initializer {
            override fun configure(builder: ExtensionManager.Builder) {
                // BasePlugin goes to builder.classes when it implements RequiredExtension,
                // otherwise to builder.optional when it implements OptionalExtension; if it
                // implements neither, configure throws Error.
                val target = if (RequiredExtension::class.java.isAssignableFrom(BasePlugin::class.java)) {
                    builder.classes
                } else {
                    if (!OptionalExtension::class.java.isAssignableFrom(BasePlugin::class.java)) {
                        throw Error()
                    }
                    builder.optional
                }
                target.add(BasePlugin::class.java)
            }
        }
        // The cast checks only that loaders is a HashMap; the element types are not checked at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        val loaders = ExtensionManager.loaders as HashMap<String, MutableList<Any>>
        // double-checked creation of the loader list for the webkit extension key
        val list = loaders["hybrid_web_extension_webkit"] ?: synchronized(ExtensionManager::class.java) {
            loaders["hybrid_web_extension_webkit"]
                ?: ArrayList<Any>().also { created -> loaders["hybrid_web_extension_webkit"] = created }
        }
        val pair = android.util.Pair(EventContainerFactory::class.java, initializer)
        // The list is a plain shared ArrayList, so the add runs under the same lock. Each call
        // appends another pair, so calling this twice registers the initializer twice.
        synchronized(ExtensionManager::class.java) {
            list.add(pair)
        }
        // Each call adds one more listener instance.
        LifecycleListeners.listeners.add(WebKitLifecycleListener())
    }

    @JvmStatic
    var monitorInitialized = false

    @JvmStatic
    var monitorConfig: WebViewMonitorConfig.Builder? = null

    /**
     * WebKitView 创建阶段，1.创建中 2.创建完成
     */
    @JvmStatic
    var createStage: Int = 1

    /**
     * Order matters: start mark, monitor tagging, plugin builder, view construction, then view
     * configuration and extension registration inside the also block. The view is returned after
     * the WEB_VIEW_INITIALIZE_END mark.
     */
    @JvmStatic
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(
        baseInfoConfig: BaseInfoConfig,
        params: WebKitInitParams?,
        scheme: HybridSchemaParam,
        hybridContext: HybridContext,
        context: Context,
        lifeCycleProxy: CardDisplayType
    ): WebKitView {
        SparkTimingUtils.mark(hybridContext, arrayOf(SparkTiming.WEB_VIEW_INITIALIZE_START), null)
        // The builder is shared, so each call overwrites bizTag and bizExtra before addConfig; the
        // values passed are those of the latest call.
        monitorConfig?.apply {
            bizTag = hybridContext.bizTag
            bizExtra = hybridContext.bizExtra
        }
        WebViewMonitorHelper.getInstance().addConfig(monitorConfig)
        // Both init callbacks receive this same Ref, so they read the params stored here.
        val ref = Ref.ObjectRef<WebKitInitParams?>()
        ref.element = params as? WebKitInitParams
        val webKitInitParams: WebKitInitParams? = ref.element
        val builder = ExtensionSet.Builder()
        // Any non-zero sspConfig adds SspPlugin, but TtnetPlugin needs useMelveren to be exactly 1.
        if (scheme.sspConfig != 0) {
            builder.registry.classes.add(SspPlugin::class.java)
        }
        if (scheme.get_useMelveren() == 1) {
            builder.registry.classes.add(TtnetPlugin::class.java)
        }
        // These two plugins are always added, whatever the schema says.
        builder.add(DefaultInitPlugin::class.java, WebKitDefaultInitCallback(ref))
        builder.add(ParamsInitPlugin::class.java, WebKitParamsInitCallback(ref))
        // The returned mark is later subtracted from the WEB_VIEW_CREATE_END mark to give
        // webViewCreateCost, and from currentTimeMillis for the log line.
        val webViewCreateStartTime =
            SparkTimingUtils.mark(hybridContext, arrayOf(SparkTiming.WEB_VIEW_CREATE_START), null)
        // Reset to 1 before construction and set to 2 on the first line after the constructor
        // returns, so code run inside the constructor sees 1.
        createStage = 1
        val webKitView = WebKitView(context, hybridContext).also {
            createStage = 2
            it.hybridContext = hybridContext
            it.initParams = webKitInitParams
            it.lifeCycleProxy = lifeCycleProxy
            it.controller = hybridContext.getOrNull(DownloadController::class.java)
            // Without a DownloadController in the context, a downgrade event carrying the url is
            // logged and a MonitorHub becomes the controller, so the later controller calls have a
            // target.
            if (it.controller == null) {
                val event = CustomEvent.Builder("webview_use_downgrade_runtime").apply {
                    bid = "hybridkit_default_bid"
                    data = JSONObject().apply { put("url", hybridContext.url) }
                    extra = JSONObject()
                    transferTarget = HybridEvent.TransferTarget.Slardar
                }.build()
                HybridEventCenter.log(hybridContext.containerId, event)
                it.controller = MonitorHub()
            }
            // Stays null when the controller has no callbackHandler or the provided object is not
            // an IResourceServiceX.
            it.resourceService =
                it.controller?.callbackHandler?.provide(hybridContext) as? IResourceServiceX
            it.initContext = WebKitView.InitContext(it, hybridContext)
            it.controller?.resume()
            // queryUrl is the "url" query parameter of the init uri, null when absent; urlString
            // keeps the whole uri.
            webKitInitParams?.uri?.let { uri -> it.queryUrl = uri.getQueryParameter("url") }
            it.urlString = webKitInitParams?.uri?.toString()
            hybridContext.getOrNull(ForestRenderParams::class.java)?.let { v -> it.renderParams = v }
            it.extraParams = hybridContext.getOrNull(PerfInfo::class.java)
            ResourceCacheHelper.attach(it)
            it.controller?.requestConfig?.setup(it, hybridContext)
            // The null chain yields false, so only an explicit true enables scroll-first; that
            // value later decides whether a WebContextProvider is put into the context.
            it.scrollFirst =
                hybridContext.schemaHolder?.schemaParam?.getWebViewScrollFirstWhenExpanded() == true
            SparkTimingUtils.mark(it.hybridContext, arrayOf(SparkTiming.PREPARE_TEMPLATE_START), null)
            val extraInfo = it.hybridContext.getOrNull(PerfInfo::class.java)
            it.settings.javaScriptEnabled = true
            it.settings.loadWithOverviewMode = true
            it.settings.setSupportZoom(true)
            it.settings.builtInZoomControls = true
            // WebView 宽度不会超过屏幕宽度，超过屏幕宽度内容进行缩放
            it.settings.loadWithOverviewMode = true
            it.settings.useWideViewPort = true
            it.settings.domStorageEnabled = true
            it.settings.allowFileAccess = true
            it.settings.blockNetworkImage = false
            // Runs after the defaults above and before the per-init overrides below, so for any
            // setting written by more than one step, the last write wins.
            HybridEnvironment.getInstance().baseInfoConfig?.applyGlobalSettings(
                it.settings,
                it
            )
            webKitInitParams?.userSettings?.let { _ ->
                WebServiceProxy.instance.setWebUserSettings(it)
            }
            // 0 means LOAD_DEFAULT and 1 means LOAD_NO_CACHE; any other value, or null params,
            // leaves the cache mode unchanged.
            when (webKitInitParams?.cacheStrategy) {
                0 -> it.settings.cacheMode = WebSettings.LOAD_DEFAULT
                1 -> it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // Only a value of exactly 1 lets media play without a user gesture.
            if (webKitInitParams?.schemaParam?.autoPlayBgm == 1) {
                it.settings.mediaPlaybackRequiresUserGesture = false
            }
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // true disables long click and removes the listener, false makes the view
            // long-clickable, and null leaves both untouched.
            webKitInitParams?.disableLongClick?.let { isLongClickable ->
                it.isLongClickable = !isLongClickable
                if (isLongClickable) it.setOnLongClickListener(null)
            }
            val webContext = it.context
            val webKitHybridContext = it.hybridContext
            // An existing bridge is kept; otherwise one is created from the controller's
            // bridgeProvider, and the bridge may stay null.
            it.bridge =
                    it.bridge ?: it.controller?.bridgeProvider?.createBridge(webKitHybridContext)
            // The bridgeLoaded flag makes onRender run at most once per view; it stays false when
            // there is no bridge.
            if (!it.bridgeLoaded) {
                it.bridgeLoaded = it.bridge?.run {
                    onRender(webContext, it, it.renderParams)
                    true
                } ?: false
            }
            // Removes every occurrence of "wv" from the user agent, but only when the schema flag
            // is true.
            if (it.hybridContext.schemaHolder?.schemaParam?.getRemoveWvInUa() == true) {
                it.settings.userAgentString = it.settings.userAgentString.replace("wv", "")
            }
            SparkTimingUtils.mark(it.hybridContext, arrayOf(SparkTiming.PREPARE_TEMPLATE_END), null)
            val extra = it.hybridContext.getOrNull(PerfInfo::class.java)
            if (it.scrollFirst) {
                it.hybridContext.put(WebKitViewProvider::class.java, WebContextProvider(it))
            }
            WebViewMonitorHelper.getInstance().handleViewCreate(it)
            // Extensions from the init params are added before WebExtensionHelper and container
            // creation, so they are part of the registry the container receives.
            webKitInitParams?.extensions?.forEach { pair ->
                builder.add(pair.first, ExtensionInitCallback(pair))
            }
            // Optional hook found by reflection: a missing class is logged as info, a missing or
            // failing addExtensions is logged as an error, and creation continues either way.
            runCatching {
                Class.forName("com.bytedance.lynx.hybrid.extension.WebExtensionHelper")
            }.onSuccess { cls ->
                runCatching {
                    cls.getDeclaredMethod(
                        "addExtensions",
                        ExtensionSet.Builder::class.java,
                        Map::class.java
                    ).invoke(
                        null,
                        builder,
                        mapOf(
                            WebExtensionConfig::class.java to null,
                            HybridContext::class.java to hybridContext
                        )
                    )
                }.onSuccess {
                    HybridLogger.i("WebExtensionHelper init success")
                }.onFailure {
                    HybridLogger.e(it, "WebExtensionHelper init failed")
                }
            }.onFailure {
                HybridLogger.i("WebExtensionHelper not exist")
            }
            // double-checked, copy-on-write creation of the webkit extension container
            val extensionContainer = PendingRegistry.containers["hybrid_web_extension_webkit"]
                ?: synchronized(PendingRegistry::class.java) {
                    PendingRegistry.containers["hybrid_web_extension_webkit"]
                        ?: DefaultExtensionContainer().also { created ->
                            val map = HashMap(PendingRegistry.containers)
                            map["hybrid_web_extension_webkit"] = created
                            PendingRegistry.containers = map
                        }
                }
            // create gets the registry with host set to this view, so it must come after every
            // builder.add above.
            val container = extensionContainer.getExtension(EventContainerFactory::class.java)
            container.create(context, builder.registry.apply { host = it })
            it.setJsBridgeOnKitViewProvided(it.context)
            hybridContext.getOrNull(DownloadController::class.java)?.name()
            // Tags the view for monitoring: the runtime is fixed to "default", ui_type comes from
            // the view type, and is_cold_start is "1" or "0".
            WebViewMonitorHelper.getInstance().addContext(
                it, "hybridRuntime", "default"
            )
            WebViewMonitorHelper.getInstance().addContext(
                it, "ui_type", hybridContext.viewType.type
            )
            WebViewMonitorHelper.getInstance().addContext(
                it, "is_cold_start", if (hybridContext.coldStart) "1" else "0"
            )
            // webViewCreateCost is written only when the context holds a PerfInfo.
            hybridContext.getOrNull(PerfInfo::class.java)?.apply {
                webViewCreateCost = SparkTimingUtils.mark(
                    hybridContext,
                    arrayOf(SparkTiming.WEB_VIEW_CREATE_END),
                    null
                ) - webViewCreateStartTime
            }

            HybridLogger.i(
                "webview create cost = ${System.currentTimeMillis() - webViewCreateStartTime}, createdByOutside = false"
            )

            // Records this view in the context's view recorder under the "web" label.
            hybridContext.getViewRecorder().record(it, "web")
            SparkTimingUtils.mark(hybridContext, arrayOf(SparkTiming.WEB_VIEW_INITIALIZE_END), null)
        }
        return webKitView
    }
}
