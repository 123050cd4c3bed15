/*
 * Java callers see this top-level function as
 * DecisionEngineSwitchSettingsKt.getStaticStrategyConfig(), which delegates to
 * DecisionEngineSettings.
 */
@file:JvmName("DecisionEngineSwitchSettingsKt")

package com.bytedance.privacy.ixnevik.adapter.config.internal

fun getStaticStrategyConfig(): String {
    return DecisionEngineSettings.getStrategyConfig()
}
