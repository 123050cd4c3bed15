package com.ss.android.init.tasks

import app.common.ScopeProvider

/**
 * The bridge registry config that [InitLynxTask] hands to the hybrid kit: on each kit view the kit
 * builds, the registrar of each provider's scope registers its methods ([RegistryConfigProvider]:
 * the common JS bridge methods).
 */
class HybridRegistryConfig {
    val scopeProviders: List<ScopeProvider> = listOf(RegistryConfigProvider())
}
