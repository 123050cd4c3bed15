package app.config3

import app.binding3.NameAlias

/**
 * One group of the privacy monitor's API statistics: type "api" counts the guarded calls of its
 * APIs (all but apiIds in excludeMode; an empty list counts all) and reports the counts delayMs
 * after the first one, stored call by call when immediate; type "fact" reports each API's calls
 * with the apiKeys rule values, after timeoutMs or once maxCount calls are in.
 */
data class SettingItem(
    @JvmField @NameAlias("type") val type: String = "",
    @NameAlias("api_ids") val apiIds: List<Int> = emptyList(),
    @NameAlias("exclude_mode") val excludeMode: Boolean = false,
    @NameAlias("delay") val delayMs: Long = 60_000L,
    @JvmField @NameAlias("immediate") val immediate: Boolean = false,
    @NameAlias("api_keys") val apiKeys: List<String>? = null,
    @NameAlias("timeout") val timeoutMs: Long = 30_000L,
    @NameAlias("max_count") val maxCount: Int = 100,
)
