package com.bytedance.privacy.ixnevik.adapter.config.internal

/** The rule engine's constant pools that ship with the app: the embedded base pool, no extras. */
object InnerConstPoolConfig {
    val baseConfigs: List<String> get() = listOfNotNull(ConstPoolNewSettings.getBaseConfig())
    val extraConfigs: List<String> = emptyList()
}
