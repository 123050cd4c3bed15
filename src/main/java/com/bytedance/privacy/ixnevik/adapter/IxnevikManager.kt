/*
 * Runs the two-phase startup of the Ixnevik privacy-monitoring services. preInitBeforeMelveRen
 * stores the config and starts the network monitor. initIxnevik requires that pre-init step, then
 * starts the cross-thread stack monitor and the system API monitor, registers host context values,
 * initializes the engine, and initializes the IIxnevikService with fixed settings parsed from
 * embedded JSON. Each phase is guarded by an AtomicBoolean, so only the first call does the work
 * and later calls just log. Both phases report their elapsed time to TimeMonitor, and each
 * service's onInitialized callback notifies its own copy-on-write observer set.
 */
package com.bytedance.privacy.ixnevik.adapter

import android.app.Application
import bpea.BPEAProxy
import com.bytedance.privacy.basics.ISdkInitObserver
import com.bytedance.privacy.basics.TimeMonitor
import com.bytedance.privacy.ixnevik.adapter.api.IIxnevikManager
import com.bytedance.privacy.ixnevik.adapter.api.IxnevikConfig
import com.bytedance.privacy.ixnevik.adapter.engine.IxnevikEngine
import com.bytedance.privacy.ixnevik.adapter.thread.CrossThreadStackMonitor
import com.bytedance.privacy.region.RegionManager
import com.bytedance.pumbaa.api.IIxnevikService
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.common.impl.event.monitor.EventMonitorImpl
import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.signal.DirectValue
import com.bytedance.pumbaa.core.event.signal.GlobalContext
import com.bytedance.pumbaa.core.event.signal.LazyValue
import com.bytedance.pumbaa.inventory.IApiCallingService
import com.bytedance.pumbaa.network.adapter.api.INetworkService
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.config3.HeliosSettings
import ruleengine.RuleEngineConfig
import ruleengine.RuleEngineFileConfig
import ruleengine.RuleEngineSettings
import org.json.JSONObject
import config.Callbacks
import config.Getters
import config.IxnevikProxy
import app.services2.ServiceLocator
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

object IxnevikManager : IIxnevikManager {
    private const val TAG = "Ixnevik_LOG-"

    /**
     * Parsed by Gson into HeliosSettings once per initIxnevik run; the first Getters lambda
     * returns that same parsed object every time it is called.
     */
    private const val HELIOS_SETTINGS =
        "{\"enabled\": True, \"network_config\": {\"enabled\": True}, \"engine_type\": \"decision_engine\"}"

    /**
     * Parsed once into RuleEngineConfig, which the second Getters lambda wraps with an empty
     * JsonObject into a new RuleEngineSettings on every call.
     */
    private const val RULE_ENGINE_SETTINGS =
        "{\n  \"enable_app_log\": True,\n  \"enable_rule_engine\": True,\n  \"expression_cache_size\": 100,\n  \"enable_api_strategy\": True\n}"

    private val gson = Gson()

    /**
     * Set by compareAndSet before the try block in initIxnevik, so it stays true even if a later
     * init step throws, and later calls only log.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Gates initIxnevik, and decides whether the network observer methods may log through config,
     * which is only assigned once this is true.
     */
    private val preInitialized = AtomicBoolean(false)
    /**
     * Copy-on-write, so the onInitialized callbacks iterate a snapshot while other threads add or
     * remove observers. An observer added after the callback has run is not notified by this code.
     */
    var sdkInitObservers = CopyOnWriteArraySet<ISdkInitObserver>()
    var networkInitObservers = CopyOnWriteArraySet<ISdkInitObserver>()

    /**
     * Assigned only by the first preInitBeforeMelveRen call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var config: IxnevikConfig
    private val ixnevikEngine = IxnevikEngine()

    /**
     * Initialized in initIxnevik; its config.enable is read each time the is_cross_stack_enabled
     * scene getter is invoked.
     */
    internal val crossThreadStackMonitor = CrossThreadStackMonitor()

    /**
     * In the else branch, config refers to the parameter, not the stored field, so a repeated call
     * logs through the config it was handed.
     */
    override fun preInitBeforeMelveRen(config: IxnevikConfig) {
        val scene = TimeMonitor.CostTimeType.IXNEVIK_ADAPTER_PRE_INIT_TIME
        val startTime = System.nanoTime()
        // compareAndSet lets exactly one caller run this branch, even under concurrent calls.
        if (preInitialized.compareAndSet(false, true)) {
            config.log.d(TAG, "pre init ixnevik")
            this.config = config
            // The network monitor starts in this phase, independently of initIxnevik, and its
            // completion is reported to networkInitObservers rather than sdkInitObservers.
            initNetworkMonitor()

        } else {
            config.log.d(TAG, "preInit ixnevik main module has been initialized")
        }
        // report how long this step took, in milliseconds
        val costTime = (System.nanoTime() - startTime) / 1E06
        // Reported on both branches, so a repeated call also records its duration; for example,
        // 2,500,000 ns divided by 1E06 gives 2.5 ms as a Double.
        TimeMonitor.onEvent(
            "ttp_sdk_time_cost",
            hashMapOf(
                "cost_time" to costTime,
                "ttp_sdk_time_cost_scene" to scene,
                "device_score" to TimeMonitor.deviceScore
            )
        )
    }

    override fun initIxnevik() {
        val scene = TimeMonitor.CostTimeType.IXNEVIK_ADAPTER_INIT_TIME
        val startTime = System.nanoTime()
        // preInitBeforeMelveRen sets the lateinit config and must run first; without this check the
        // config reads below would fail with an uninitialized-property error.
        if (!preInitialized.get()) {
            throw Exception("initIxnevik should not be called in advance")
        }

        // Steps run in order inside one try, so if one throws, the steps after it are skipped and
        // the error is logged.
        if (initialized.compareAndSet(false, true)) {
            config.log.d(TAG, "init ixnevik main module")
            try {
                crossThreadStackMonitor.init(config)
                initSystemApiMonitor()
                registerIxnevikSignal()
                // The engine receives the same config that the closures below read lazily.
                ixnevikEngine.init(config.application, config)

                val heliosSettings = gson.fromJson(
                    HELIOS_SETTINGS,
                    HeliosSettings::class.java
                )
                val ruleEngineConfig = gson.fromJson(
                    RULE_ENGINE_SETTINGS,
                    RuleEngineConfig::class.java
                )

                // If ServiceLocator has no IIxnevikService, the safe call skips init, and
                // sdkInitObservers are never notified from here.
                ServiceLocator.Holder.instance.getService(IIxnevikService::class.java)?.init(
                    getAppInfo(config.application),
                    IxnevikProxy(
                        getCommonProxy(),
                        object : RuleEngineFileConfig {
                            // Both cold-boot timestamps are fixed at -1.
                            override val coldBootEnd: Long get() = -1L
                            override val coldBootStart: Long get() = -1L
                            override val configFileName: String get() = "ruler_config.json"
                        },
                        object : BPEAProxy {
                            // The getter builds a new empty JSONObject on each read.
                            override val certAuthInfo: JSONObject get() = JSONObject()
                        }
                    ),
                    Getters(
                        { heliosSettings },
                        {
                            RuleEngineSettings(
                                ruleEngineConfig,
                                JsonObject()
                            )
                        }
                    ),
                    Callbacks(object : InitCallback {
                        // Runs when the service reports completion, not when initIxnevik returns,
                        // so observers may fire later or on another thread.
                        override fun onInitialized() {
                            config.log.d(TAG, "finish to init ixnevik")
                            for (observer in sdkInitObservers) {
                                observer.onInitialized()
                            }
                        }
                    })
                )
            } catch (thr: Throwable) {
                // Catching Throwable also covers Errors from any step; initialized remains true
                // afterwards.
                config.log.e(TAG, "init ixnevik main module failed: error:", thr)
            }

        } else {
            config.log.d(TAG, "IxnevikManager initIxnevik has been initialized")
        }

        // report how long this step took, in milliseconds
        val costTime = (System.nanoTime() - startTime) / 1E06
        TimeMonitor.onEvent(
            "ttp_sdk_time_cost",
            hashMapOf(
                "cost_time" to costTime,
                "ttp_sdk_time_cost_scene" to scene,
                "device_score" to TimeMonitor.deviceScore
            )
        )
    }

    private fun getCommonProxy(): com.bytedance.pumbaa.base.CommonProxy {
        // A new proxy is built for each caller. Its lambdas read config, RegionManager and
        // crossThreadStackMonitor when they are invoked, not at construction, so later region or
        // consent changes are seen. userRegionGetter and currentRegionGetter both return the same
        // regionStr.
        return com.bytedance.pumbaa.base.CommonProxy(
            nxetinfoGetter = { "" },

            deviceIdGetter = { config.deviceId.invoke() },
            userIdGetter = { config.userIdGetter.getUserId() },
            userRegionGetter = { RegionManager.currentRegion.regionStr },
            currentRegionGetter = { RegionManager.currentRegion.regionStr },
            regionSourceGetter = { RegionManager.currentRegion.sourceStr },
            sceneStatusGetter = mapOf(
                "is_not_consent" to { config.isUserConsent().not() },
                "is_kids_mode" to { false },
                "is_cross_stack_enabled" to { crossThreadStackMonitor.config.enable }
            ),
            eventMonitor = EventMonitorImpl()
        )
    }

    /**
     * Called only from the pre-init branch, after config is assigned.
     */
    private fun initNetworkMonitor() {
        try {
            // The settings getter is invoked here only to build the debug log text; out builds
            // skip it.
            if (!config.isOutBuild) {
                config.log.d(
                    TAG, "init network monitor with config: "
                            + config.ixnevikSettingsModel.ixnevikSettingsGetter.invoke().networkMonitorConfig
                )
            }

            ServiceLocator.Holder.instance.getService(INetworkService::class.java)?.init(
                getAppInfo(config.application),
                getCommonProxy(),
                {
                    // Passed as a lambda, so the network service can re-read the current
                    // networkMonitorConfig from the settings getter on each call.
                    config.ixnevikSettingsModel.ixnevikSettingsGetter.invoke().networkMonitorConfig.covert2SettingsModel()
                },
                object : InitCallback {
                    override fun onInitialized() {
                        config.log.d(TAG, "finish to init network monitor")
                        for (observer in networkInitObservers) {
                            observer.onInitialized()
                        }
                    }
                }
            )
        } catch (thr: Throwable) {
            config.log.e(TAG, "init network monitor failed: error:", thr)
        }
    }

    /**
     * Unlike the network monitor, this passes systemApiMonitorConfig as a value read once at init
     * time, and gives no callback (null).
     */
    private fun initSystemApiMonitor() {
        try {
            if (!config.isOutBuild) {
                config.log.d(
                    TAG, "init system api monitor with config: "
                            + config.ixnevikSettingsModel.ixnevikSettingsGetter.invoke().systemApiMonitorConfig
                )
            }

            ServiceLocator.Holder.instance.getService(IApiCallingService::class.java)?.init(
                getAppInfo(config.application),
                getCommonProxy(),
                config.ixnevikSettingsModel.ixnevikSettingsGetter.invoke().systemApiMonitorConfig,
                null
            )
        } catch (thr: Throwable) {
            config.log.e(TAG, "init system api monitor failed: error:", thr)
        }
    }

    /**
     * isDebug is the inverse of isOutBuild. Every field except application comes from the stored
     * config, so this may only run after pre-init.
     */
    private fun getAppInfo(application: Application): AppInfo {
        return AppInfo(
            application = application,
            appId = config.appId,
            appVersionCode = config.appVersionCode,
            appVersion = config.appVersion,
            channel = config.channel,
            isDebug = !config.isOutBuild,
            isFirstLaunch = config.isFirstLaunch,
        )
    }

    /**
     * Logging through config happens only once initialized is true, which implies pre-init has
     * assigned config. Adding an observer already in the set has no effect.
     */
    override fun addInitObserver(observer: ISdkInitObserver) {
        if (!isInitialized()) {
            // 没初始化的时候不打印这个log了，太多了, 可降低 log 频率
            Objects.toString(observer)
        } else {
            config.log.d(TAG, "IxnevikManager addInitObserver = $observer")
        }

        sdkInitObservers.add(observer)
    }

    /**
     * Uses preInitialized rather than initialized, because this set belongs to the network monitor
     * started during pre-init.
     */
    override fun addNetworkInitObserver(observer: ISdkInitObserver) {
        if (!preInitialized.get()) {
            // 没初始化的时候不打印这个log了，太多了，可降低 log 频率
            Objects.toString(observer)
        } else {
            config.log.d(TAG, "IxnevikManager addNetworkInitObserver = $observer")
        }

        networkInitObservers.add(observer)
    }

    /**
     * Always reports true; no condition is checked.
     */
    override fun isInitEnable(): Boolean {
        return true
    }

    override fun isInitialized(): Boolean {
        return initialized.get()
    }

    /**
     * Removing an observer that is not in the set does nothing.
     */
    override fun removeInitObserver(observer: ISdkInitObserver) {
        if (!isInitialized()) {
            // 没初始化的时候不打印这个log了，太多了，可降低 log 频率
            Objects.toString(observer)
        } else {
            config.log.d(TAG, "IxnevikManager removeInitObserver = $observer")
        }

        sdkInitObservers.remove(observer)
    }

    /**
     * Same preInitialized gate as addNetworkInitObserver, for the same reason.
     */
    override fun removeNetworkInitObserver(observer: ISdkInitObserver) {
        if (!preInitialized.get()) {
            // 没初始化的时候不打印这个log了，太多了，可降低 log 频率
            Objects.toString(observer)
        } else {
            config.log.d(TAG, "IxnevikManager removeNetworkInitObserver = $observer")
        }

        networkInitObservers.remove(observer)
    }

    /**
     * Registers host context values. release_build is a DirectValue holding appVersion as read at
     * registration time; the LazyValue entries hold lambdas that read region and config state when
     * invoked.
     */
    private fun registerIxnevikSignal() {
        with(GlobalContext) {
            addHostValue("release_build", DirectValue(ContextType.String, config.appVersion))
            addHostValue(
                "store_region",
                LazyValue(ContextType.String, { RegionManager.currentRegion.regionStr })
            )
            addHostValue(
                "region_source",
                LazyValue(ContextType.String, { RegionManager.currentRegion.sourceStr })
            )
            // is_guest_mode, is_kids_mode and is_teen_mode always yield false.
            addHostValue(
                "is_guest_mode",
                LazyValue(ContextType.Bool, { false })
            )
            addHostValue(
                "is_login",
                LazyValue(ContextType.Bool, { config.isUserLogin.invoke() })
            )
            // Negated, so a user who has consented yields false, matching the is_not_consent scene
            // getter in getCommonProxy.
            addHostValue(
                "is_not_consent",
                LazyValue(ContextType.Bool, { !config.isUserConsent.invoke() })
            )
            addHostValue(
                "is_kids_mode",
                LazyValue(ContextType.Bool, { false })
            )
            addHostValue(
                "is_teen_mode",
                LazyValue(ContextType.Bool, { false })
            )
        }
    }
}
