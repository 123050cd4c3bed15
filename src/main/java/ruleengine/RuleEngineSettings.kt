/*
 * Bundles an optional RuleEngineConfig, strategy JSON and a const pool asset file and version, all
 * defaulting to null.
 */
package ruleengine

import com.google.gson.JsonObject

data class RuleEngineSettings(
    val ruleEngineConfig: RuleEngineConfig? = null,
    val strategyConfig: JsonObject? = null,
    val newArchConstPoolAssetFile: String? = null,
    val newArchConstPoolAssetVersion: String? = null
)
