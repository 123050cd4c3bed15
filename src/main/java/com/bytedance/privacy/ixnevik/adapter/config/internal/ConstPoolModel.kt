/*
 * Config model whose fields bind to the keys config, domain_recognize and version through
 * NameAlias.
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

import app.binding3.NameAlias
import app.domain.config.DomainRecognizeConfig

/**
 * When the constructor omits it, version defaults to 0.
 */
data class ConstPoolModel(
    @NameAlias("config")
    val config: String?,

    @NameAlias("domain_recognize")
    val domainConfigs: DomainRecognizeConfig?,

    @NameAlias("version")
    val version:Int = 0
)
