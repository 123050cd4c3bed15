package ruleengine

import com.google.gson.q_2

/**
 * Every part is optional and defaults to null, so an empty instance is valid.
 */
data class RuleEngineSettings(
    val ruleEngineConfig: RuleEngineConfig? = null,
    val strategyConfig: q_2? = null,
    val newArchConstPoolAssetFile: String? = null,
    val newArchConstPoolAssetVersion: String? = null
)
