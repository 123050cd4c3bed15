/*
 * Groups dispatch settings: domain lists under decide_dispatch_domains and ttp_domain_symbols, an
 * InterceptEnableConfig and an AllowDomainConfig. Each field defaults to an empty list or a
 * default-built config, so a model built without arguments has no null members.
 */
package com.bytedance.privacy.basics

import androidx.annotation.Keep

import java.util.concurrent.CopyOnWriteArrayList

import app.binding3.NameAlias

@Keep
data class DispatchModel(
        @field:NameAlias("decide_dispatch_domains") val dispatchDomains: CopyOnWriteArrayList<String> = CopyOnWriteArrayList(),
        @field:NameAlias("ttp_domain_symbols") val domainSymbols: CopyOnWriteArrayList<String> = CopyOnWriteArrayList(),
        @field:NameAlias("intercept_enable") val interceptEnableConfig: InterceptEnableConfig = InterceptEnableConfig(),
        @field:NameAlias("allow_domain") val allowDomainConfig: AllowDomainConfig = AllowDomainConfig()
)
