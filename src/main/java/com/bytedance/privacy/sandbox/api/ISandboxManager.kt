/*
 * Declares the contract for a privacy sandbox manager. It covers setup from a SandboxConfig, an
 * activation switch, observers for activation and hard-block events, per-channel hard-block
 * checks, experiment lookups and a settings-refresh hook.
 */
package com.bytedance.privacy.sandbox.api

import com.bytedance.privacy.basics.ISdkManager
import com.bytedance.privacy.sandbox.api.active.IActiveObserver
import com.bytedance.privacy.sandbox.api.active.IHardBlockObserver
import com.bytedance.privacy.sandbox.api.config.SandboxConfig
import ttp.orbu.sdk.Channel

interface ISandboxManager : ISdkManager {

    /**
     * The default body is empty, so an implementer that doesn't override it ignores the config.
     */
    fun initSandbox(config: SandboxConfig) {
    }

    /**
     * 动态开关：隐私沙盒功能是否已激活
     */
    fun isActivated(): Boolean {
        // The default reports the sandbox as inactive unless overridden.
        return false
    }

    fun addActiveObserver(observer: IActiveObserver)

    fun removeActiveObserver(observer: IActiveObserver)

    fun addHardBlockObserver(observer: IHardBlockObserver)

    fun removeHardBlockObserver(observer: IHardBlockObserver)

    fun isChannelNeedHardBlock(channel: Channel): Boolean

    /**
     * 获取实验分组
     */
    fun getExperimentRuleGroup() : String?

    /**
     * 获取实验命中规则
     */
    fun getExperimentRuleHash() : String?

    fun onSettingsUpdate()
}
