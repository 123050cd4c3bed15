/*
 * Acts as the Kotlin front for a native rule engine. activate loads the native library, stores the
 * provider and its switches, and hands strategy and constant-pool config to native code. Each
 * later call reaches native code only once loading has succeeded. validate turns a PrivacyEvent
 * into an on-demand parameter lookup and a wrapped callback. When logging is on, a registered
 * Reporter receives init and execute statistics. All state lives in process-wide fields of this
 * object, so validate and name-list queries return null until activate has enabled them.
 */
package com.bytedance.pns.engine

import androidx.annotation.Keep
import com.bytedance.pns.engine.internal.Logging
import com.bytedance.pns.engine.internal.OfflineHelper
import com.bytedance.pumbaa.core.event.PrivacyEvent
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

@Keep
object RuleEngineService {
    /**
     * This is set only after the library loads without throwing. Every public method that reaches
     * native code checks it first.
     */
    @Volatile
    private var loaded = AtomicBoolean(false)

    /**
     * This is assigned in activate before the strategy text is checked, so it stays set even when
     * activation ends with "strategy config is null".
     */
    private var config: ConfigProvider? = null

    /**
     * Both switches are copied from the provider in activate and never reset. They gate validate
     * and isInNameList.
     */
    private var enableValidate = false
    private var enableNameList = false

    /**
     * Holds the last list given to loadConstPoolExtra while the library was loaded;
     * getConfigProvider appends it after the provider's own extra configs.
     */
    @JvmField
    var extraConfigs: List<String>? = null

    @JvmStatic
    fun loadLibrary(libraryName: String) {
        com.bytedance.librarian.Librarian.loadLibrary(libraryName)
    }

    /**
     * Any throwable is caught and logged, leaving loaded unchanged. This runs on every activate
     * that passes the activation switch, even after an earlier load succeeded.
     */
    private fun loadSo(enableLog: Boolean) {
        runCatching {
            val start = if (enableLog) System.nanoTime() else 0L
            loadLibrary("pns_ttmachine_adapter")
            if (enableLog) {
                // Nanoseconds divided by 1000 give microseconds; for example, 2,500,000 ns logs as
                // 2500 μs.
                Logging.d("load so cost ${(System.nanoTime() - start) / 1000} μs")
            }
        }.onFailure {
            Logging.e("loadSo fail,", it)
        }.onSuccess {
            loaded.set(true)
        }
    }

    private external fun nativeDestroy()

    @JvmStatic
    fun destroy() {
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return
        }
        nativeDestroy()
    }

    @JvmStatic
    fun activate(configProvider: ConfigProvider?): InitStatistics? {
        // A null provider returns null without logging.
        configProvider ?: return null
        val enableLog = configProvider.enableLog()
        val start = if (enableLog) System.nanoTime() else 0L
        Logging.setEnable(enableLog)
        // The checks run in this order: activation switch, library load, already activated,
        // strategy text. The first one that fails supplies the message, which is logged before the
        // method returns null.
        val msg = when {
            !configProvider.enableActivate() -> {
                "activate disable"
            }

            // Loading is attempted only here, so a disabled activation never touches the native
            // library.
            !run { loadSo(enableLog); loaded.get() } -> {
                "so has not load success"
            }

            // A repeat activate after success keeps config and the switches from the first call.
            isActivated() -> {
                "service has been activated"
            }

            else -> {
                config = configProvider
                // OfflineHelper is initialised only when a Context is present, before the mock
                // check below reads it.
                configProvider.context?.let { OfflineHelper.init(it) }
                enableValidate = configProvider.enableValidateAbility()
                enableNameList = configProvider.enableNameListAbility()
                // In mock mode a locally stored strategy replaces the provider's;
                // getConfigProvider makes the same choice.
                val strategyConfig =
                    if (OfflineHelper.isEnableMock()) OfflineHelper.takeLocalStrategy() else configProvider.strategyConfig
                // Null or empty text stops here with config and switches already stored but
                // nothing passed to native code.
                if (strategyConfig.isNullOrEmpty()) {
                    "strategy config is null"
                } else {
                    // The provider itself goes to native code alongside the values read from it at
                    // this moment.
                    val result = nativeActivate(
                         configProvider = configProvider,
                         strategyConfig = strategyConfig,
                         baseConfigs = configProvider.constPoolConfig?.baseConfigs,
                         allowList = configProvider.strategyAllowList,
                         ignoreList = configProvider.strategyBlockList,
                         enable = enableLog,
                         capacity = configProvider.capacity(),
                         tc = configProvider.tc()
                    )
                    // Init statistics are reported only when logging is on.
                    if (enableLog) {
                        report("pns_decision_init_stats", result?.metrics, result?.category)
                        Logging.d("strategy_version ${result?.version}")
                        Logging.d("activate cost time ${(System.nanoTime() - start) / 1000} μs")
                    }
                    // This returns the native statistics directly, possibly null, and skips the
                    // message log below.
                    return result
                }
            }
        }
        Logging.d(msg)
        return null
    }


    private external fun nativeIsActivated(): Boolean

    @JvmStatic
    fun isActivated(): Boolean {
        // Without a loaded library this reports false instead of calling native code.
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return false
        }
        return nativeIsActivated()
    }

    private external fun nativeLoadConstPoolExtra(configs: List<String>?)

    @JvmStatic
    fun loadConstPoolExtra(extraConfigs: List<String>?) {
        if (!loaded.get()) {
            return
        }
        // The list is stored only when the library is loaded; otherwise it is dropped without any
        // log.
        this.extraConfigs = extraConfigs
        nativeLoadConstPoolExtra(extraConfigs)
    }

    /**
     * Logs one line per strategy result that hit at least one action and skips results with no
     * actions.
     */
    private fun logcatExecuteResult(result: ExecuteResult?, event: PrivacyEvent) {
        result ?: return
        result.results?.forEach {
            if (!it.actions.isNullOrEmpty()) {
                Logging.d(
                    "triggerId ${event.triggerId()} " +
                            "triggerBiz ${event.triggerBiz()} " +
                            "strategy ${it.strategyName} " +
                            "result hit's actions ${it.getActionNames()}"
                )
            }
        }
    }

    private external fun nativeValidate(
        id: String,
        biz: String,
        provider: ParamProvider,
        callback: AsyncCallback
    ): ExecuteResult?

    @JvmStatic
    fun validate(event: PrivacyEvent?, callback: AsyncCallback?): ExecuteResult? {
        // A disabled feature or an unloaded library returns null silently, without logging a
        // message.
        if (!enableValidate) {
            return null
        }
        if (!loaded.get()) {
            return null
        }
        val message: String = if (config == null || event == null ||
                    event.triggerId().isEmpty() || event.triggerBiz().isEmpty()) {
            "params check fail"
        } else {
            val enableLog = config!!.enableLog()
            val start = if (enableLog) System.nanoTime() else 0L
            when {
                // The biz gate is checked before the trigger-id gate, so a request blocked by both
                // logs the biz message.
                !config!!.bizEnable(event.triggerBiz()) -> {
                    "biz ${event.triggerBiz()} has been downgrade"
                }

                !config!!.triggerIdEnable(event.triggerId()) -> {
                    "trigger id ${event.triggerId()} has been downgrade"
                }

                else -> {
                    // Native code pulls parameters by key on demand; a key the event context
                    // cannot resolve yields null.
                    val provider = ParamProvider {
                        event.contextInfo().query(it)?.getValue()
                    }
                    // Results delivered later through the callback get the same logging as the
                    // direct return, even when the caller passed no callback.
                    val newCallback = AsyncCallback {
                        callback?.onCall(it)
                        if (enableLog) {
                            logcatExecuteResult(it, event)
                        }
                    }
                    // The direct result may be null; logging and reporting still run on it when
                    // enabled.
                    return nativeValidate(
                        event.triggerId(),
                        event.triggerBiz(),
                        provider,
                        newCallback
                    ).also {
                        if (enableLog) {
                            logcatExecuteResult(it, event)
                            Logging.d("triggerId ${event.triggerId()} triggerBiz ${event.triggerBiz()} " +
                                    "validate cost time:${(System.nanoTime() - start) / 1000} μs")
                            // Execute statistics are reported only on this direct path, never for
                            // results that arrive through the callback.
                            report("pns_decision_execute_result", it?.statistics?.metrics, it?.statistics?.category)
                        }
                    }
                }
            }
        }
        Logging.d(message)
        return null
    }

    private external fun nativeIsInNameList(
        value: String,
        nameListKey: String,
        coreThread: Boolean
    ): Boolean?

    @JvmStatic
    fun isInNameList(value: String?, nameListKey: String?, coreThread: Boolean): Boolean? {
        // Null here means no query was made, which is distinct from a native false. That happens
        // when the feature is off, the library is not loaded, or either argument is null or empty.
        if (!enableNameList) {
            return null
        }
        if (!loaded.get()) {
            return null
        }
        if (value.isNullOrEmpty() || nameListKey.isNullOrEmpty()) return null
        return nativeIsInNameList(value, nameListKey, coreThread)
    }

    @JvmStatic
    fun isInNameList(value: String?, nameListKey: String?): Boolean? {
        // Uses the non-core-thread variant and times the query only when the stored config enables
        // logging. With no config, nothing is timed or logged.
        val enableLog = config?.enableLog() == true
        val start = if (enableLog) System.nanoTime() else 0L
        return isInNameList(value, nameListKey, false).also {
            if (config?.enableLog() == true) {
                Logging.d("name list $nameListKey query cost time ${(System.nanoTime() - start) / 1000} μs")
            }
        }
    }

    private external fun nativeUpdateConfig(strategyConfig: String?)

    @JvmStatic
    fun updateConfig(configProvider: ConfigProvider?) {
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return
        }
        // A null provider or strategy sends null to native code. Unlike activate, no mock strategy
        // is substituted and config is not replaced.
        nativeUpdateConfig(configProvider?.strategyConfig)
    }

    private external fun nativeGetStrategyVersion(): Int

    private external fun nativeGetConstPoolVersion(): Long

    @JvmStatic
    fun getStrategyVersion(): Int {
        // -1 means the library has not loaded.
        if (!loaded.get()) {
            return -1
        }
        return nativeGetStrategyVersion()
    }

    @JvmStatic
    fun getConstPoolVersion(): Long {
        if (!loaded.get()) {
            return -1
        }
        return nativeGetConstPoolVersion()
    }

    @JvmStatic
    fun getConfigProvider(): RealConfigProvider? {
        // Builds a new view over the stored provider on each call, or returns null before activate
        // has stored one.
        return config?.let { provider ->
            object : RealConfigProvider(provider) {
                // The combined list holds the provider's extraConfig first, then extraConfigs; for
                // example, [a] and [b] give [a, b]. It is rebuilt on every read.
                override val constPoolConfig: ConstPoolConfig
                    get() {
                        val configs = mutableListOf<String>()
                        provider.constPoolConfig?.extraConfig?.let(configs::addAll)
                        extraConfigs?.let(configs::addAll)
                        return ConstPoolConfig(provider.constPoolConfig?.baseConfigs, configs)
                    }

                // Repeats activate's mock-mode choice, evaluated on each read.
                override val strategyConfig: String?
                    get() {
                        return if (OfflineHelper.isEnableMock())
                            OfflineHelper.takeLocalStrategy()
                        else
                            provider.strategyConfig
                    }
            }
        }
    }

    private external fun nativeActivate(
        configProvider: ConfigProvider,
        strategyConfig: String,
        baseConfigs: List<String>?,
        allowList: List<String>?,
        ignoreList: List<String>?,
        enable: Boolean,
        capacity: Long,
        tc: Int
    ): InitStatistics?

    private var reporter: Reporter? = null
    /**
     * Replaces any earlier reporter; null turns reporting off.
     */
    @JvmStatic
    fun registerReporter(reporter: Reporter?) {
        this.reporter = reporter
    }

    private fun report(
        serviceName: String?,
        metrics: JSONObject?,
        category: JSONObject?
    ) {
        // Skips when the service name is null or when both metrics and category are null; either
        // one alone is enough to report.
        serviceName ?: return
        metrics ?: category ?: return
        reporter?.report(serviceName, metrics, category)
    }
}
