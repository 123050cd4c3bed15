/*
 * Serves the base config and the domain-recognition config from an embedded ConstPoolModel whose
 * fields are all null, so both getters return null.
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

import app.domain.config.DomainRecognizeConfig

object ConstPoolNewSettings {

    private val embedConfig = ConstPoolModel(null, null, 0)

    @JvmStatic
    fun getBaseConfig(): String? {
        return embedConfig.config
    }

    @JvmStatic
    fun getDomainConfig(): DomainRecognizeConfig? {
        return embedConfig.domainConfigs
    }

    /**
     * VALUE is a separate instance, and the getters read embedConfig rather than it.
     */
    val VALUE = ConstPoolModel(null, null)
}
