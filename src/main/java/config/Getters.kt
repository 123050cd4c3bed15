package config

import app.config3.HeliosSettings
import com.bytedance.pumbaa.inventory.ApiCallingConfig
import ruleengine.RuleEngineSettings

/** The settings getters of the privacy services; a null one leaves its service on defaults. */
class Getters(
    val mainGetter: (() -> HeliosSettings)?,
    val ruleEngineGetter: (() -> RuleEngineSettings)?,
    val bpeaFallbackGetter: (() -> Any?)? = null,
    val bpeaGetter: (() -> Any?)? = null,
    val apiCallingGetter: (() -> ApiCallingConfig?)? = null,
)
