package com.bytedance.privacy.sandbox

import android.annotation.SuppressLint
import com.bytedance.privacy.basics.ISdkInitObserver
import com.bytedance.privacy.basics.TimeMonitor
import com.bytedance.privacy.basics.takeIfNotNullOrEmpty
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.bytedance.privacy.basics.Region
import com.bytedance.privacy.region.RegionManager
import com.bytedance.privacy.region.api.IRegionObserver
import com.bytedance.privacy.region.api.UpdateTypeEnum
import com.bytedance.privacy.sandbox.active.SandboxActive
import com.bytedance.privacy.sandbox.api.ISandboxManager
import com.bytedance.privacy.sandbox.api.active.IActiveObserver
import com.bytedance.privacy.sandbox.api.active.IHardBlockObserver
import com.bytedance.privacy.sandbox.api.active.ISandboxActive
import com.bytedance.privacy.sandbox.api.config.SandboxBlockConfig
import com.bytedance.privacy.sandbox.api.config.SandboxConfig
import com.bytedance.privacy.sandbox.channel.ChannelDispatcher
import com.bytedance.privacy.sandbox.channel.network.NetworkManager
import com.bytedance.privacy.sandbox.report.OrbuCombineReporter
import com.bytedance.privacy.sandbox.utils.SandboxExecutorService
import com.bytedance.privacy.sandbox.utils.SandboxSpUtils
import com.jalnemex.core.TTKOrbu
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import ttp.orbu.sdk.Channel

@SuppressLint("LongLogTag")
object SandboxManager : ISandboxManager {

    internal var config: SandboxConfig? = null
    private var sandboxActive: ISandboxActive? = null
    @JvmField internal var sandboxBlockConfig: SandboxBlockConfig? = null

    private val initialized = AtomicBoolean(false)

    /**
     * Copy-on-write sets ignore duplicate observers and let add and remove run while a
     * notification loop is iterating.
     */
    private var sdkInitObservers = CopyOnWriteArraySet<ISdkInitObserver>()
    internal var activeObservers = CopyOnWriteArraySet<IActiveObserver>()
    private var hardBlockObservers = CopyOnWriteArraySet<IHardBlockObserver>()


    @Synchronized
    override fun initSandbox(config: SandboxConfig) {
        val type = TimeMonitor.CostTimeType.SANDBOX_IMPL_INIT_TIME
        val startTime = System.nanoTime()
        // Only the first call's config is kept. Later calls, serialized by @Synchronized, just log
        // and still record their elapsed time.
        if (!isInitialized()) {
            this.config = config
            if (!config.isOutBuild) {
                this.config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager initSandbox_into SandboxConfig = $config")
            }
            // 初始化SandboxSpUtils模块
            SandboxSpUtils.init(config.application!!)
            // set Orbu eventReportImpl
            TTKOrbu.eventReportImpl = OrbuCombineReporter
            // 监听DispatchManager channel状态变化
            DispatchManager.addDispatchStateObserver(object :
                IDispatchStateObserver {
                override fun onStateChanged(
                    currentDispatchState: DispatchStateEnum,
                    lastDispatchState: DispatchStateEnum
                ) {
                    initHardBlockConfig()
                }
            })
            // 监听Region信息变化
            RegionManager.addRegionObserver(object :
                IRegionObserver {
                override fun onRegionChanged(
                    currentRegion: Region,
                    lastRegion: Region,
                    updateType: UpdateTypeEnum
                ) {
                    initHardBlockConfig()
                }
            })
            //注册active状态监听
            addActiveObserver(object : IActiveObserver {
                override fun onActive(
                    isActivated: Boolean,
                    enableStrategy: Int
                ) {
                    ChannelDispatcher.onSandboxActive(isActivated, enableStrategy)
                    initHardBlockConfig()
                }
            })
            //初始化active检测模块
            sandboxActive = SandboxActive()
            sandboxActive?.init()
            //初始化基础Channel
            ChannelDispatcher.initChannel(config)
            // The flag is set only after the observers, the active module and the base channels
            // are in place, so init observers notified next see isInitialized() as true.
            initialized.set(true)
            // 通知SDKInitObserver
            notifySdkInitObservers()
            config.log.i("Sandbox_LOG-SandboxManager", "SandboxManager initSandbox_into isInitialized() = ${isInitialized()}")
        } else {
            config.log.d("Sandbox_LOG-SandboxManager", "SandboxManager initSandbox_after isInitialized() = ${isInitialized()}")
        }
        // Nanoseconds over 1E6 give milliseconds as a Double. For example, 2,500,000 ns gives 2.5.
        val costTime = (System.nanoTime() - startTime) / 1E6
        TimeMonitor.onEvent(
            "ttp_sdk_time_cost",
            hashMapOf<String, Any>(
                "cost_time" to costTime,
                "ttp_sdk_time_cost_scene" to type,
                "device_score" to TimeMonitor.deviceScore
            )
        )
    }

    private fun isTargetRuleGroup(): Boolean {
        val hardBlockRuleGroupList = sandboxBlockConfig?.hardBlockConfig?.targetRuleGroupList
        if (hardBlockRuleGroupList != null) {
            // A lone "*" matches every group, even a null or empty rulesExperimentGroup. If "*"
            // sits among other entries, it counts only as a literal group name.
            if (hardBlockRuleGroupList.size == 1 && hardBlockRuleGroupList[0] == "*") {
                return true
            } else {
                // Otherwise a non-empty experiment group must appear in the list. A null list
                // always yields false.
                val ruleGroup = sandboxBlockConfig?.rulesExperimentGroup?.takeIfNotNullOrEmpty()
                if (ruleGroup != null && hardBlockRuleGroupList.contains(ruleGroup)) {
                    return true
                }
            }
        }
        return false
    }

    private fun notifySdkInitObservers() {
        // Iteration walks a snapshot of the copy-on-write set, so observers added during the loop
        // are not called in this pass.
        synchronized(sdkInitObservers) {
            for (observer in sdkInitObservers) {
                config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager notifySdkInitObservers observer = $observer, isInitialized() = ${isInitialized()}")
                observer.onInitialized()
            }
        }
    }

    override fun addActiveObserver(observer: IActiveObserver) {
        if (isInitialized()) {
            config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager addActiveObserver = $observer")
        } else {
            observer.toString()
        }
        activeObservers.add(observer)
    }

    override fun addHardBlockObserver(observer: IHardBlockObserver) {
        if (isInitialized()) {
            config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager addHardBlockObserver = $observer")
        } else {
            observer.toString()
        }
        hardBlockObservers.add(observer)
    }

    override fun addInitObserver(observer: ISdkInitObserver) {
        if (isInitialized()) {
            config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager addInitObserver = $observer")
        } else {
            observer.toString()
        }
        sdkInitObservers.add(observer)
    }

    /**
     * 获取使用的规则组
     * @return 当前规则组，如果isTargetRuleGroup()=false返回null
     */
    override fun getExperimentRuleGroup(): String? {
        // The group is returned only when the hard block config targets it. Under "*" this may
        // still be null.
        return if (isTargetRuleGroup()) {
            sandboxBlockConfig?.rulesExperimentGroup
    } else {
        null
    }
    }

    /**
     * 获取规则Hash, 在actived && In ruleGroup 的情况下可用.
     */
    override fun getExperimentRuleHash(): String? {
        if (isTargetRuleGroup()) {
            // Any Throwable from the rule hash lookup is logged and swallowed, and the method then
            // returns null.
            try {
                return TTKOrbu.getRuleHash()
            } catch (e: Throwable) {
                config?.log?.e("Sandbox_LOG-SandboxManager", "getExperimentRuleHash run error: $e")
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 初始化HardBlock配置
     *
     * In    : RegionManager.isUSTTPRegion && sandbox.isActivated() && DispatchManager.isUSTTP && NetworkManager.hasBootAgConfig()
     * Before: Boot_AG_cfg, 默认不拦截
     * Later : DispatchStateChanged, RegionChanged, onActive, onSettingsUpdate
     */
    fun initHardBlockConfig() {
        // All four conditions must hold, or the config is reset to null and TTKOrbu receives a
        // null hard block config.
        sandboxBlockConfig = if (RegionManager.isUSTTPRegion
            && isActivated()
            && DispatchManager.isUSTTP
            && NetworkManager.hasBootAgConfig()
        ) {
            // The settings supplier is invoked on every recompute, so each trigger re-reads the
            // current settings.
            config?.sandboxSettingsModel?.sandboxBlockConfig?.invoke()
        } else {
            null
        }
        TTKOrbu.setHardBlockConfig(sandboxBlockConfig?.hardBlockConfig)
        config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager sandboxBlockConfig = $sandboxBlockConfig")
        // 通知
        synchronized(hardBlockObservers) {
            for (observer in hardBlockObservers) {
                // Each observer runs on SandboxExecutorService, so callbacks are asynchronous. The
                // lambda reads the field when it runs, so it may see a newer value.
                SandboxExecutorService.execute { observer.onConfigUpdate(sandboxBlockConfig) }
            }
        }
    }

    override fun isActivated(): Boolean {
        if (isInitialized()) {
            config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager isActivated = ${sandboxActive?.isActivated()}")
        }
        // This is false until initSandbox creates the active module.
        return sandboxActive?.isActivated() ?: false
    }

    /**
     * 返回当前Channel是否需要硬拦截网络
     * @param [channel]: [Channel]
     * - 当前规则组为目标规则组: 返回结果由当前Channel是否在SandboxBlockConfig.block_channel决定;
     * - 反之: 直接返回false;
     *
     * [注]: 每更新一次config, sandbox维护的sandboxBlockConfig都会同步更新
     *
     * @return Boolean
     */
    override fun isChannelNeedHardBlock(channel: Channel): Boolean {
        if (isTargetRuleGroup()) {
            val blackList = sandboxBlockConfig?.hardBlockConfig?.blockChannelList
            // Channels are matched by name. A null block list or a non-targeted group means no
            // hard block.
            if (blackList?.contains(channel.name) == true) {
                return true
            }
        }
        return false
    }

    override fun isInitEnable(): Boolean {
        // This is false when there is no config or no settings model.
        val isInitEnable = config?.sandboxSettingsModel?.sandboxEnable?.invoke() ?: false
        val log = "SandboxManager isInitEnable isInitEnable = $isInitEnable, isUSTTPRegion = ${RegionManager.isUSTTPRegion}"
        if (isInitialized()) {
            config?.log?.d("Sandbox_LOG-SandboxManager", log)
        }
        return isInitEnable
    }

    override fun isInitialized(): Boolean {
        return initialized.get()
    }

    override fun onSettingsUpdate() {
        // The channel dispatcher is refreshed before the hard block config is recomputed from the
        // new settings.
        ChannelDispatcher.onSettingsUpdate()
        initHardBlockConfig()
    }

    override fun removeActiveObserver(observer: IActiveObserver) {
        if (isInitialized()) {
            config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager removeActiveObserver = $observer")
        } else {
            observer.toString()
        }
        activeObservers.remove(observer)
    }

    override fun removeHardBlockObserver(observer: IHardBlockObserver) {
        if (isInitialized()) {
            config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager removeHardBlockObserver = $observer")
        } else {
            observer.toString()
        }
        hardBlockObservers.remove(observer)
    }

    override fun removeInitObserver(observer: ISdkInitObserver) {
        if (isInitialized()) {
            config?.log?.d("Sandbox_LOG-SandboxManager", "SandboxManager removeInitObserver = $observer")
        } else {
            observer.toString()
        }
        sdkInitObservers.remove(observer)
    }

}
