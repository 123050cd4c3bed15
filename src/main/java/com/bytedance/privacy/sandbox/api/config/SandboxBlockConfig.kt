package com.bytedance.privacy.sandbox.api.config

import app.binding3.NameAlias
import com.jalnemex.core.init.HardBlockConfig

// - key: sandbox_rules_experiment_group
//    desc: sandbox-chaos 规则灰度实验，灰度结果
//    type: string
//  - key: sandbox_older_rules_version_enable
//    desc: 是否强制使用旧版本的规则配置
//    type: boolean
//  - key: sandbox_fetch_rules_delay_seconds
//    desc: 拉取规则的延迟秒数，默认为 10
//    type: int
//  - key: sandbox_hard_block_config
//    desc: sandbox-chaos hard block 配置，默认为空
//    type: HardBlockConfig

/**
 * sandbox拦截场景的相关配置
 */
data class SandboxBlockConfig(
    @NameAlias("sandbox_rules_experiment_group")
    val rulesExperimentGroup: String = "",
    @NameAlias("sandbox_older_rules_version_enable")
    val olderRulesVersionEnable: Boolean = false,
    @NameAlias("sandbox_fetch_rules_delay_seconds")
    val fetchRulesDelaySeconds: Int = 10,
    @NameAlias("sandbox_hard_block_config")
    val hardBlockConfig: HardBlockConfig? = null
)
