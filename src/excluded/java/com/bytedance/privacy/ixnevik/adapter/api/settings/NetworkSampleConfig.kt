package com.bytedance.privacy.ixnevik.adapter.api.settings

import app.binding3.NameAlias
import app.config3.InventoryConfig
import app.config3.NetworkConfig
import app.config3.StackConfig

/**
 * Every field has a default, so a payload lacking a key keeps that value. Keys match the NameAlias
 * names, not the property names. Monitoring starts disabled.
 */
data class NetworkSampleConfig constructor(
    @NameAlias("enabled")
    val enabled: Boolean = false,
    @NameAlias("before_delay_interval")
    val beforeDelayInterval: Long = 0,
    @NameAlias("after_delay_interval")
    val afterDelayInterval: Long = 0,
    @NameAlias("pair_cache_interval")
    val pairCacheInterval: Long = 1000L,
    @NameAlias("body_delay_interval")
    val bodyDelayInterval: Long = 500L,
    @NameAlias("cost_time_sample_rate")
    val costTimeSampleRate: Double = 0.0001,
    @NameAlias("report_block_list")
    val reportBlockList: List<String> = listOf("url", "method", "content", "call_time", "json_body",
        "content_type", "content_sub_type", "res_content", "res_header_keys", "res_content_type","res_content_sub_type",
        "map_content", "json_object_content", "redirect_headers_keys", "redirect_res_headers_keys"),
    @NameAlias("stack_config")
    val stackConfig: StackConfig = StackConfig(null),
    @NameAlias("inventory_config")
    val inventoryConfig : InventoryConfig = InventoryConfig(),
    @NameAlias("attribution_inventory_config")
    val attributionInventoryConfig : InventoryConfig = InventoryConfig()
) {
    /**
     * Passes every field one to one. A field added to this class must also be passed here, or it
     * never reaches NetworkConfig. The list and nested configs are passed by reference, not
     * copied.
     */
    fun covert2NetworkConfig(): NetworkConfig {
        return NetworkConfig(
            enabled = enabled,
            beforeDelayInterval = beforeDelayInterval,
            afterDelayInterval = afterDelayInterval,
            pairCacheInterval = pairCacheInterval,
            bodyDelayInterval = bodyDelayInterval,
            costTimeSampleRate = costTimeSampleRate,
            reportBlockList = reportBlockList,
            stackConfig = stackConfig,
            inventoryConfig = inventoryConfig,
            attributionInventoryConfig = attributionInventoryConfig
        )
    }
}
