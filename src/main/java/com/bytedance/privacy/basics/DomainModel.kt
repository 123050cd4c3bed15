/*
 * Pairs a dynamic and a static DomainListConfig. DomainUtils counts the model as empty only when
 * all four of its lists are empty.
 */
package com.bytedance.privacy.basics

import androidx.annotation.Keep
import app.binding3.NameAlias

@Keep
data class DomainModel(
    @field:NameAlias("dynamic_domain")
    val dynamicDomainConfig: DomainListConfig = DomainListConfig(),
    @field:NameAlias("static_domain")
    val staticDomainConfig: DomainListConfig = DomainListConfig()
)
