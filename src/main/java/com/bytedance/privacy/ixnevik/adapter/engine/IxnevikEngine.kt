/*
 * Starts three engines in a fixed order when init is called: it configures the CEP engine with the
 * device's identity, initializes TTMCore, then registers a reporter and activates the rule engine
 * if the decision-engine switch is on. initCepEngine is synchronized and guarded by
 * hasConfigCepEngine, and initTTMCore is guarded by an atomic flag, so repeated init calls redo
 * neither step. The rule engine reads its switches through a ConfigProvider whose members delegate
 * to DecisionEngineSwitchSettings and the inner config objects. Failures inside initEngine are
 * swallowed by runCatching.
 */
package com.bytedance.privacy.ixnevik.adapter.engine

import android.app.Application
import android.content.Context
import com.bytedance.pitaya.cep_engine.CepEngineManager
import com.bytedance.pns.engine.ConfigProvider
import com.bytedance.pns.engine.ConstPoolConfig
import com.bytedance.pns.engine.Reporter
import com.bytedance.pns.engine.RuleEngineService
import com.bytedance.privacy.ixnevik.adapter.IxnevikManager
import com.bytedance.privacy.ixnevik.adapter.api.IxnevikConfig
import com.bytedance.privacy.ixnevik.adapter.config.internal.DecisionEngineSwitchSettings
import com.bytedance.privacy.ixnevik.adapter.config.internal.DeviceConfig
import com.bytedance.privacy.ixnevik.adapter.config.internal.InnerConstPoolConfig
import com.bytedance.privacy.ixnevik.adapter.config.internal.getStaticStrategyConfig
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import com.tiktok.ttm.TTMCore
import cep.CepHostConfig
import app.services2.ServiceLocator
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

internal class IxnevikEngine {
    /**
     * Set once the CEP engine is configured. It is read and written only inside the synchronized
     * initCepEngine, so a second call returns early.
     */
    private var hasConfigCepEngine = false
    /**
     * initTTMCore's compareAndSet moves this from false to true only once, so only the first
     * caller initializes TTMCore, even across threads.
     */
    private val isInitTriggered = AtomicBoolean(false)

    @Synchronized
    private fun initCepEngine() {
        if (hasConfigCepEngine) return
        val descJson = JSONObject()
        val deviceConfig = DeviceConfig()
        var aid = deviceConfig.getAid()
        var did = deviceConfig.getServerDeviceID()
        // A missing server device ID is sent as "0" rather than null. The aid, version and channel
        // are passed through as returned.
        if (did == null) {
            did = "0"
        }
        var ver = deviceConfig.getAppUpdateVersion()
        var ch = deviceConfig.getChannel()
        var cepHostConfig = CepHostConfig(
            aid, did, ch, ver,
            JSONObject().apply {
                put("enable_fallback", true)
                put("monitor_sampling_rate", 0f)
                put("statistic_sampling_rate", 0f)
            }
        )
        CepEngineManager.configEngine(deviceConfig.getApplicationContext(), cepHostConfig)
        // Set only after configEngine returns. If configEngine throws, the flag stays false and a
        // later call tries again.
        hasConfigCepEngine = true
    }

    private fun initEngine(context: Application) {
        kotlin.runCatching {
            // runCatching is inline, so this return leaves initEngine entirely. When the switch is
            // off, neither the reporter nor the rule engine is set up.
            if (!DecisionEngineSwitchSettings.isEnable()) {
                return
            }
            // Forwards each rule-engine report to the IEventMonitor service if one is registered.
            // The safe call drops the report when there is none.
            RuleEngineService.registerReporter(object : Reporter {
                override fun report(
                    serviceName: String,
                    metrics: JSONObject?,
                    category: JSONObject?
                ) {
                    ServiceLocator.Holder.instance.getService(IEventMonitor::class.java)
                        ?.monitorEvent(serviceName, metrics, category, null)
                }
            })

            // The provider's getters and functions are evaluated each time the rule engine reads
            // them, so they return DecisionEngineSwitchSettings values as of that read, not as of
            // activation.
            RuleEngineService.activate(object : ConfigProvider {
                override val context: Context get() = context

                override val strategyAllowList: List<String>?
                    get() = DecisionEngineSwitchSettings.config.allowStrategyList

                override val strategyBlockList: List<String>?
                    get() = DecisionEngineSwitchSettings.config.ignoreStrategyList

                override fun enableLog(): Boolean = DecisionEngineSwitchSettings.loggable()

                // Any exception while building the static strategy config yields null instead of
                // propagating into the rule engine.
                override val strategyConfig: String?
                    get() = kotlin.runCatching {
                        getStaticStrategyConfig()
                    }.getOrNull()

                override fun capacity(): Long = DecisionEngineSwitchSettings.capacity()

                // Likewise yields null if reading InnerConstPoolConfig or constructing
                // ConstPoolConfig throws.
                override val constPoolConfig: ConstPoolConfig?
                    get() = kotlin.runCatching {
                        ConstPoolConfig(
                            InnerConstPoolConfig.baseConfigs,
                            InnerConstPoolConfig.extraConfigs
                        )
                    }.getOrNull()

                override fun enableActivate(): Boolean = DecisionEngineSwitchSettings.isEnable()

                override fun tc(): Int = DecisionEngineSwitchSettings.tc()

                override fun enableNameListAbility(): Boolean = DecisionEngineSwitchSettings.nameListAble()

                override fun enableValidateAbility(): Boolean = DecisionEngineSwitchSettings.validateAble()

                // Per-trigger and per-business gates are looked up by key in the switch settings.
                override fun triggerIdEnable(triggerId: String): Boolean {
                    return DecisionEngineSwitchSettings.idAble(triggerId)
                }

                override fun bizEnable(triggerBiz: String): Boolean {
                    return DecisionEngineSwitchSettings.bizAble(triggerBiz)
                }
            })
        }
    }

    private fun initTTMCore(app: Application) {
        // compareAndSet makes the check and the set a single atomic step. Any later caller only
        // logs and returns.
        if (!(this.isInitTriggered.compareAndSet(false, true))) {
            IxnevikManager.config.log.d("Ixnevik_LOG-", "init has been triggered.")
            return
        }
        // The sampling rates, the static time value and the multi-instance cache sizes (default
        // 20, max 30) are fixed here rather than read from any config.
        val config = TTMCore.Config()
        config.globalEnable = true
        config.reportEnable = true
        config.crashDumpEnable = true
        config.multiInstCacheEnable = true
        config.multiInstCacheMaxSize = 30
        config.multiInstCacheDefaultSize = 20
        config.timeStaticConfig = 0
        config.coreBuriedSamplingRate = 0
        config.generalBuriedSamplingRate = 0
        config.openJniCallOptimize = true
        // Metrics from TTMCore are only written to the debug log.
        config.metricReporter = { eventName, jsonString ->
            IxnevikManager.config.log.d("Ixnevik_LOG-", "eventName:" + eventName + "---" + "jsonString:" + jsonString)
        }
        // The working directory is the private files directory of the Application passed in.
        config.machineWorkDir = app.filesDir.absolutePath
        TTMCore.getInstance().initTTM(config)
    }

    /**
     * Runs the three steps in this order. The first two do nothing on repeat calls, while
     * initEngine registers again each time it runs with the switch on.
     */
    fun init(application: Application, config: IxnevikConfig) {
        initCepEngine()
        initTTMCore(application)
        initEngine(application)
    }
}
