/*
 * Gives out the strategy config string held by VALUE, where a null config becomes an empty string.
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

object DecisionEngineSettings {
    internal val VALUE = StrategyModel("{}")

    @JvmStatic
    fun getStrategyConfig(): String {
        return VALUE.config.orEmpty()
    }
}
