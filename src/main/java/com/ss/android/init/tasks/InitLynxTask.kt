/*
 * Sets up the Lynx service and then the hybrid container kit as a foreground startup task. run
 * wraps setUpLynx in a tracker span, and in a TaskTrace section outside local test or update
 * channels. initLynxService fills a builder from app info, debug settings, region and Gecko
 * values, and reports any Exception instead of rethrowing it. initLynxKit builds base info,
 * resource, monitor and registry configs and assembles them into one kit config. It publishes that
 * config on HybridInitializer and HybridEnvironment before it initializes HybridKit and loads
 * hybrid services.
 */
package com.ss.android.init.tasks

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import com.bytedance.android.monitorV2.HybridMultiMonitor
import com.bytedance.android.monitorV2.spark_tracing.DefaultNativeConfig
import com.bytedance.common.utility.UIUtils
import com.bytedance.forest.model.GeckoConfig
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.HybridKit
import com.bytedance.lynx.hybrid.base.BaseInfoConfig
import com.bytedance.lynx.service.LynxServiceInitializer
import com.bytedance.lynx.service.model.LynxServiceConfig
import com.bytedance.sdk.xbridge.registry.core.XBridge
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge
import com.bytedance.ttnet.TTNetInit
import com.bytedance.vmsdk.worker.JsWorker
import com.welsato.common.track.ColdStartPerformanceTracker
import com.zenlafen.sytetia.util.LynxSyteTia
import com.zalnovo.lynx.renderkit.RenderKitInstaller
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.XElementBehavior
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.lynx_core.module.AppModule
import com.ss.android.lynx_core.module.ToastModule
import com.ss.android.lynx_core.utils.LynxFontProvider
import app.bridge.methods.CustomEventSendHandler
import app.bridge.methods.EventSubscribeHandler
import app.bridge.methods.EventUnsubscribeHandler
import app.bridge.methods.LynxCacheClearHandler
import app.bridge.methods.OfflineResourceInitHandler
import app.debug3.DebugSettings
import deviceprofile.DeviceProfileServiceProxy
import app.debug2.DebugServiceProxy
import flutter.service.FlutterServiceDelegate
import app.solrania.ActivityCodeProvider
import app.solrania.SolraNiaTriggerActivityCodeServiceProxy
import hybrid.HybridActivityCallbacks
import hybrid.HybridInitializer
import hybridapp.HybridAppHolder
import hybridlog.HybridLogConfig
import hybridmonitor.MonitorHostConfig
import hybridservice.HybridServiceLoader
import java.io.File
import logging.Logger
import lynxview.CustomViewBehavior
import monitor.ErrorReporter
import app.hybrid3.DefaultHybridPrefetch
import app.privacy2.StoreRegionProxy
import services.ChatDraftState
import app.services2.ServiceLocator
import app.settings.SettingsManager
import spark.bridge.SparkServiceDelegate
import app.startup.ForegroundInitTask
import trace.TaskTrace

class InitLynxTask : ForegroundInitTask() {
    /**
     * initLynxService catches its own exceptions, so initLynxKit still runs after a failed service
     * setup, while a throw from initLynxKit goes up to run.
     */
    fun setUpLynx() {
        initLynxService()
        initLynxKit()
    }

    override fun run() {
        // Read once, so that the TaskTrace begin and end calls are decided by the same value and
        // stay paired.
        val boolean = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        if (!boolean) {
            TaskTrace.begin("InitTask", "InitLynxTask")
        }
        System.currentTimeMillis()
        val trackerSpan = ColdStartPerformanceTracker.startTask(
            "InitLynxTask",
            Looper.myLooper() == Looper.getMainLooper(),
        )
        // The finally block ends the tracker span and the trace section even when setUpLynx
        // throws.
        try {
            setUpLynx()
        } finally {
            ColdStartPerformanceTracker.endTask(trackerSpan)
            if (!boolean) {
                TaskTrace.end("InitTask", "InitLynxTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    private fun initLynxService() {
        var debug = false
        try {
            val hostConfig = LynxServiceConfig.Builder(BaseApplication.getAppContext())

            hostConfig.e = BaseApplication.getAppContext().getAppInfo().aid.toString()
            hostConfig.f = BaseApplication.getAppContext().getAppInfo().version
            val deviceId = DebugSettings.appId
            // An empty appId is replaced with "0", so the builder never gets an empty value for
            // this field.
            hostConfig.i = if (deviceId.isEmpty()) "0" else deviceId
            ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
            hostConfig.d = RegionResolver.getCurrentRegion().code
            hostConfig.b = GeckoDelegate.getHost()
            // the access key is read but not stored on the service config
            GeckoDelegate.getAccessKey()
            hostConfig.c = GeckoDelegate.getBaseDir()

            // Reads the private static boolean sNotifiedColdStartFinsish of TTNetInit by
            // reflection; any failure, such as a missing field or denied access, leaves debug
            // false.
            try {
                val t =
                    TTNetInit::class.java.getDeclaredField("sNotifiedColdStartFinsish")
                t.setAccessible(true)
                debug = t.getBoolean(null)
            } catch (ee: Throwable) {
                debug = false
            }

            var lynxMetricUrl = ""
            // The flag picks the metric URL: true gives the mon address, while false or an
            // unreadable field gives the mon-boot address.
            if (debug) {
                lynxMetricUrl = "https://mon.example"
            } else {
                lynxMetricUrl = "https://mon-boot.example"
            }
            hostConfig.j = lynxMetricUrl
            hostConfig.g = DebugSettings.channel
            hostConfig.h = BaseApplication.getAppContext().getAppInfo().updateVersionCode.toString()
            hostConfig.m = LynxServiceConfig.AdapterType.GLOBAL
            hostConfig.c = "offlineX"
            hostConfig.l = true

            // build() is called only after every field above has been set, and its result is what
            // LynxServiceInitializer receives.
            val kitConfig = hostConfig.build()
            LynxServiceInitializer.initialize(kitConfig)
            // The callback is registered only when both hold: the sandbox setting enables it and
            // StoreRegionProxy reports USTTP.
            if (SettingManagerDelegator.sandboxSystemApiConfig().enableLynxCallback && StoreRegionProxy
                    .isUSTTP()
            ) {
                Logger.i("sanbox_lynx", "-------set callback--------")
                ServiceLocator.Holder.instance
                    .register(ChatDraftState::class.java, BooleanCallback())
            }
        } catch (e: Exception) {
            // Any Exception from building, initializing or registering is reported under the tag
            // initLynxService and swallowed; Errors are not caught here.
            ErrorReporter.report(e, "initLynxService")
        }
    }

    private fun initLynxKit() {
        val region = RegionResolver.getCurrentRegion().code
        // Region, aid, version, appId and the local-test-or-update flag are passed by position;
        // the put calls below add named keys on top.
        val baseInfoConfig = BaseInfoConfig(
            region,
            BaseApplication.getAppContext().getAppInfo().aid.toString(),
            BaseApplication.getAppContext().getAppInfo().version,
            DebugSettings.appId,
            ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        )
        val frontEndActivityCodeProps =
            ActivityCodeProvider.resolve(SolraNiaTriggerActivityCodeServiceProxy.triggerActivityCode)
        baseInfoConfig.put("os", "android")
        baseInfoConfig.put("region", RegionResolver.getCurrentRegion().code)
        baseInfoConfig.put("appVersion", BaseApplication.getAppContext().getAppInfo().version)
        baseInfoConfig.put("appVersionCode", DebugSettings.getVersionCode().toString())
        // The debug switches are sent as 1 or 0, not as booleans.
        baseInfoConfig.put("useBoe", if (DebugServiceProxy.instance.isBoeEnabled()) 1 else 0)
        baseInfoConfig.put("usePpe", if (DebugServiceProxy.instance.isPpeEnabled()) 1 else 0)
        baseInfoConfig.put("ttEnv", DebugServiceProxy.instance.envHeader)

        // Language and locale both take the same tag.
        baseInfoConfig.put("appLanguage", FlutterServiceDelegate.getStarlingTag())
        baseInfoConfig.put("appLocale", FlutterServiceDelegate.getStarlingTag())

        baseInfoConfig.put(
            "extraTitleBarMarginTop",
            8
        )
        // The 25 px default is kept when the status bar height resource is not found.
        var statusBarHeight = 25f
        try {
            statusBarHeight = UIUtils.getStatusBarHeight(BaseApplication.getAppContext())
                .toFloat()
        } catch (_: Resources.NotFoundException) {
        }
        // status bar height converted from px to dp
        val context: Context = BaseApplication.getAppContext()
        // Adding 0.5 before toInt rounds to the nearest dp instead of truncating: 75 px at density
        // 2.75 gives 27.27 + 0.5 = 27.77, stored as 27, and 80 px at density 3.0 gives 26.67 + 0.5
        // = 27.17, also 27.
        val statusBarHeightDp =
            (statusBarHeight / context.resources.displayMetrics.density + 0.5f).toInt()
        baseInfoConfig.put(
            "statusBarHeight",
            statusBarHeightDp.toString()
        )
        baseInfoConfig.put(
            "gauth_is_ttp",
            if (SparkServiceDelegate.isUSTTP()) 1 else 0
        )

        baseInfoConfig.put(
            "activityCode",
            frontEndActivityCodeProps.activityCode
        )
        baseInfoConfig.put(
            "activityCodeV2",
            frontEndActivityCodeProps.activityCodeV2
        )
        // A missing stored device score is sent as 0f.
        baseInfoConfig.put("deviceScore", DeviceProfileServiceProxy.getDeviceScoreFromSp() ?: 0f)

        // The same dp value as statusBarHeight, but put as an Int, whereas statusBarHeight is put
        // as a string.
        baseInfoConfig.put("marginTop", statusBarHeightDp)

        val config = GeckoDelegate

        // Built from the Gecko host and a GeckoConfig holding the access key and base dir, with
        // its other fields null and its flag false, plus an empty mutable map and a copy of the
        // prefix list.
        val forestConfig = com.bytedance.forest.model.g_2(
            config.getHost(),
            GeckoConfig(
                config.getAccessKey(),
                config.getBaseDir(),
                null,
                null,
                null,
                null,
                false
            ),
            mutableMapOf(),
            config.getPrefixList().toList()
        )

        val mRegistryConfig = RegistryConfigProvider()

        // LinkedHashSet drops duplicates across both sources and keeps first-seen order. URLs
        // whose parsed host is null or empty are skipped, while the Lynx allowed hosts are
        // added as given without parsing.
        val globalSafeHost = LinkedHashSet<String>()
        // For example, an entry with no scheme, such as a bare domain, parses with a null host and
        // is skipped.
        for (url in SettingManagerDelegator.webViewSetting().safeHostUrls) {
            Uri.parse(url).host?.takeIf { host -> host.isNotEmpty() }?.let { host ->
                globalSafeHost.add(host)
            }
        }
        globalSafeHost.addAll(SettingManagerDelegator.lynxSettings().lynxAllowHostList)
        // Set only after both sources have been merged into the one set.
        BDXBridge.setGlobalSafeHost(globalSafeHost)

        // This repeats the reflective read from initLynxService; a failure leaves
        // coldStartFinished false and selects the mon-boot address.
        var coldStartFinished = false
        try {
            val t =
                TTNetInit::class.java.getDeclaredField("sNotifiedColdStartFinsish")
            t.setAccessible(true)
            coldStartFinished = t.getBoolean(null)
        } catch (ee: Throwable) {
        }
        val mMonitorConfig = MonitorHostConfig(
            if (coldStartFinished) "https://mon.example" else "https://mon-boot.example"
        )

        // Starts from baseInfoConfig. The forest config, the rebuilt init config, the registry,
        // the monitor, the prefetch handler and the optional sandbox runner are set on it below,
        // before it is copied into hybridKitConfig.
        val hybridConfig = com.bytedance.lynx.hybrid.c_2.a_2(baseInfoConfig)
        hybridConfig.c = forestConfig

        val miraTia = com.bytedance.lynx.hybrid.init.a_2.a_3(BaseApplication.getAppContext())
        // miraTia gathers the processors, behaviors and env callback that are read out again when
        // hybridConfig.b is rebuilt below.
        miraTia.b.add(LynxDevtoolProcessor())
        miraTia.c.addAll(XElementBehavior().create())
        miraTia.c.addAll(
            mutableListOf(
                SytetiaViewBehavior(),
                InputBehavior(),
                XInputBehavior(),
                TextAreaBehavior(),
                XTextAreaBehavior(),
                XTextBehavior(),
                LynxInlineTextBehavior(),
                LynxImageBehavior(),
                LynxViewPagerBehavior(),
                ProViewpagerItemBehavior(),
                LynxTabBarBehavior(),
                LynxTabbarItemBehavior(),
                LynxSwiperBehavior(),
                LynxSwiperItemBehavior(),
                FoldViewBehavior(),
                FoldHeaderBehavior(),
                FoldToolbarBehavior(),
                ViewPagerBehavior(),
                ViewpagerItemBehavior(),
                PullRefreshViewBehavior(),
                RefreshHeaderBehavior(),
                RefreshFooterBehavior(),
                LottieViewBehavior(),
                RiveViewBehavior(),
                BlurViewBehavior(),
                LynxMarkdownBehavior(),
                CustomViewBehavior()
            )
        )
        // On the LynxEnv it receives, this callback registers ToastModule and AppModule under
        // those names.
        miraTia.e = { env: LynxEnv ->
            env.registerModule(
                "ToastModule",
                ToastModule::class.java
            )
            env.registerModule("AppModule", AppModule::class.java)
        }
        com.bytedance.lynx.hybrid.init.c_2.a = ChannelUtils.isLocalTest(BaseApplication.getAppContext())
        val fontProvider = LynxFontProvider(BaseApplication.getAppContext())
        // The add happens while holding the f_2 class monitor, so it cannot overlap with any other
        // code that locks on that same class.
        synchronized(com.zenlafen.tasm.behavior.shadow.text.f_2::class.java) {
            com.zenlafen.tasm.behavior.shadow.text.f_2.f.add(fontProvider)
        }
        // Rebuilt from the current miraTia fields, so behaviors, processors, modules and the
        // env callback must be added before this line.
        hybridConfig.b = com.bytedance.lynx.hybrid.init.a_2(
            miraTia.a,
            miraTia.b,
            miraTia.c,
            miraTia.d,
            miraTia.e,
            miraTia.f
        )
        hybridConfig.d = mRegistryConfig
        hybridConfig.e = mMonitorConfig
        hybridConfig.f = HybridPrefetchHandler()

        // The WebView sandbox runner is set only when enableWebSandBox is on.
        if (SettingsManager.getSettings(IAppSettings::class.java)
                .exceptionOptSettings().enableWebSandBox
        ) {
            hybridConfig.g = WebViewSafeRunner()
        }

        // Fields are passed in the order a, e, b, c, d, f, g, so reordering the arguments would
        // put values into the wrong constructor slots.
        val hybridKitConfig = com.bytedance.lynx.hybrid.c_2(
            hybridConfig.a,
            hybridConfig.e,
            hybridConfig.b,
            hybridConfig.c,
            hybridConfig.d,
            hybridConfig.f,
            hybridConfig.g
        )

        // This only stores the block; it runs when HybridInitializer invokes it. When it runs, it
        // sets the worker context, initializes JsWorker, stores the default prefetch config under
        // its bid and registers the prefetch bridge method. An existing config for the same bid is
        // replaced, and the log line only notes that.
        HybridInitializer.prepareBlock = {
            com.bytedance.lynx.hybrid.prefetch.worker.e_2.d = BaseApplication.getAppContext()
            JsWorker.initialize()
            val prefetchConfig = DefaultHybridPrefetch()
            val prefetchConfigs = com.bytedance.lynx.hybrid.prefetch.c_2.b
            if (prefetchConfigs[prefetchConfig.bid] != null) {
                com.bytedance.lynx.hybrid.prefetch.a_2.c("update prefetch config, bid = " + prefetchConfig.bid)
            }
            prefetchConfigs[prefetchConfig.bid] = prefetchConfig
            XBridge.registerIDLMethod(com.bytedance.lynx.hybrid.prefetch.bridge.c_2::class.java)
        }
        // The app's own XBridge methods, which the pages of every container call by name.
        for (method in listOf(
            EventSubscribeHandler::class.java,
            EventUnsubscribeHandler::class.java,
            CustomEventSendHandler::class.java,
            OfflineResourceInitHandler::class.java,
            LynxCacheClearHandler::class.java
        )) {
            XBridge.registerIDLMethod(method)
        }

        // Spark tracing is set up only when the Lynx setting enables it; failures inside it are
        // logged, not thrown.
        if (SettingManagerDelegator.lynxSettings().enableSparkTracing) {
            initSparkTracing()
        }

        val application: Application = BaseApplication.getAppContext()
        // The kit config is published here and copied field by field into the HybridEnvironment
        // singleton, and both must happen before HybridKit and the service loader run below.
        HybridInitializer.hybridConfig = hybridKitConfig
        val environment = HybridEnvironment.a()
        environment.d = hybridKitConfig.a
        environment.e = hybridKitConfig.c
        environment.b = application
        environment.g = hybridKitConfig.b
        environment.a = hybridKitConfig.a.isDebug()
        environment.h = hybridKitConfig.g
        // Read back after environment.a has been set from the kit config's isDebug, so the log
        // flag follows that value.
        HybridLogConfig.debug = HybridEnvironment.a().a
        HybridAppHolder.context = application
        HybridEnvironment.a().b = application
        application.registerActivityLifecycleCallbacks(HybridActivityCallbacks())

        // HybridKit decides whether each step locks on its own monitor or on the kit itself
        val separateLocks = HybridKit.c
        // When separateLocks is true, init runs under HybridKit.f and service loading runs under
        // HybridKit.e; when it is false, both run under the HybridKit object. In either case, init
        // comes before service loading.
        if (separateLocks) {
            synchronized(HybridKit.f) {
                HybridKit.b(null)
            }
        } else {
            synchronized(HybridKit) {
                HybridKit.b(null)
            }
        }
        if (separateLocks) {
            synchronized(HybridKit.e) {
                HybridServiceLoader.load(null)
            }
        } else {
            synchronized(HybridKit) {
                HybridServiceLoader.load(null)
            }
        }

        // Runs last, after HybridKit has been initialized and the hybrid services have been
        // loaded.
        LynxSyteTia.inst().init()
        RenderKitInstaller.installGlobally()
    }

    private fun initSparkTracing() {
        // runCatching turns any throw, including one from mkdirs or from initSparkTracing, into a
        // warning log.
        runCatching {
            val tracePath = File(BaseApplication.getAppContext().filesDir, "monitor_st").absolutePath
            val filesDir = File(tracePath)
            // This reads as (not exists and mkdirs fails) or not a directory. A regular file at
            // this path fails isDirectory, so tracing is skipped and a log records its exists and
            // isDirectory state.
            if (!filesDir.exists() && !filesDir.mkdirs()
                || !filesDir.isDirectory
            ) {
                Logger.w(
                    "SparkTracingInit",
                    "initSparkTracing skipped: repoDir not available (exists=" +
                            "${filesDir.exists()}, " +
                            "isDirectory=${filesDir.isDirectory}" +
                            "), path=$tracePath",
                    null,
                )
            } else {
                HybridMultiMonitor.initSparkTracing(DefaultNativeConfig(tracePath))
            }
        }.onFailure { throwable ->
            Logger.w(
                "SparkTracingInit",
                "initSparkTracing failed",
                throwable,
            )
        }
    }
}
