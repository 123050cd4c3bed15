package com.jalnemex.core.config

/** A set of network rules: the dataflow id they apply to, and the hosts and paths they name. */
data class NetConfig(
    val dataflowId: String = "",
    val hosts: List<String> = emptyList(),
    val paths: List<String> = emptyList(),
)

/** The app-group (AG) network rules of the boot configuration. */
data class AgConfig(
    val ag: NetConfig = NetConfig(),
    val nonAg: NetConfig = NetConfig(),
    val agDataflowIds: List<String> = emptyList(),
)

/** The sandbox's boot configuration. */
data class BootConfig(
    val agConfig: AgConfig? = null,
    val thirdPartyConfig: List<Any> = emptyList(),
    val thirdPartyFallbackDFID: String? = null,
)

/** The third-party rules of the default boot configuration: none. */
val defaultThirdPartyConfig: List<Any> = emptyList()
