/*
 * Holds the rule engine settings, with each property tagged by NameAlias with a snake_case key.
 * Every property has a default, so a config can be built from any subset of arguments.
 */
package ruleengine

import com.google.gson.JsonObject
import app.binding3.NameAlias

/**
 * Nine of the thirteen flags default to off; only the CEL precache, strategy select cache,
 * simplified set select and disk cache flags default to on. The cache size defaults to 100 and the
 * log level to 5. The rule list defaults to empty, and syncCacheDelay defaults to 0 although it is
 * nullable.
 */
data class RuleEngineConfig(
    @NameAlias("enable_rule_engine") val enableRuleEngine: Boolean = false,
    @NameAlias("enable_rule_engine_new_arch") val enableNewArchRuleEngine: Boolean = false,
    @NameAlias("expression_cache_size") val expressionCacheSize: Int = 100,
    @NameAlias("enable_app_log") val enableAppLog: Boolean = false,
    @NameAlias("log_level") val logLevel: Int = 5,
    @NameAlias("enable_precache_cel") val enablePrecacheCel: Boolean = true,
    @NameAlias("precache_rules") val precacheRules: List<String> = emptyList(),
    @NameAlias("main_thread_lock_time") val mainThreadLockTime: Long? = null,
    @NameAlias("enable_strategy_select_cache") val enableStrategySelectCache: Boolean = true,
    @NameAlias("enable_api_strategy") val enableApiStrategy: Boolean = false,
    @NameAlias("enable_simplify_set_select") val enableSimplifySetSelect: Boolean = true,
    @NameAlias("enable_instruction_list") val enableInstructionList: Boolean = false,
    @NameAlias("enable_rule_engine_for_bpea") val enableRuleEngineForBpea: Boolean = false,
    @NameAlias("enable_rule_engine_for_bpea_block") val enableRuleEngineForBpeaBlock: Boolean = false,
    @NameAlias("sync_cache_delay") val syncCacheDelay: Long? = 0,
    @NameAlias("global_sample_rate") val globalSampleRate: JsonObject? = null,
    @NameAlias("enable_disk_cache") val enableDiskCache: Boolean = true,
    @NameAlias("enable_bpea_ruler_filter") val enableBPEARulerFilter: Boolean = false,
    @NameAlias("enable_fff") val enableFFF: Boolean = false,
    @NameAlias("ab_tag") val abTag: String? = null
)
