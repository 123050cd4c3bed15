/*
 * Holds the decision engine's switch settings, with each field bound by NameAlias to a snake_case
 * key. With no arguments, an instance is disabled and not loggable, with validation and name lists
 * on, one thread and capacity 100.
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

import app.binding3.NameAlias

/**
 * Null strategy lists and block sets stand for no entries, and DecisionEngineSwitchSettings treats
 * a null block set as blocking nothing.
 */
data class DecisionEngineSwitch(
    @NameAlias("enable")
    val enable: Boolean = false,

    @NameAlias("loggable")
    val loggable: Boolean = false,

    @NameAlias("strategy_key")
    val strategyKey: String? = null,

    @NameAlias("pns_decision_ignore_strategy_list")
    val ignoreStrategyList: List<String>? = null,

    @NameAlias("pns_decision_allow_strategy_list")
    val allowStrategyList: List<String>? = null,

    @NameAlias("enable_validate")
    val enableValidate: Boolean = true,

    @NameAlias("enable_name_list")
    val enableNameList: Boolean = true,

    @NameAlias("thread_count")
    val tc: Int = 1,

    @NameAlias("capacity")
    val capacity: Long = 100L,

    @NameAlias("biz_block_list")
    val bizBlockList: Set<String>? = null,

    @NameAlias("trigger_id_block_list")
    val idBlockList: Set<String>? = null,
)
