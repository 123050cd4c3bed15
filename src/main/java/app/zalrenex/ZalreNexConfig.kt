/*
 * Carries one configuration entry in which every field has a default, so it can be constructed
 * from any subset of values. Each field is tagged with a NameAlias matching its own property name,
 * and businessLine defaults to -1.
 */
package app.zalrenex

import app.binding3.NameAlias

data class ZalreNexConfig(
    @field:NameAlias("name") val name: String = "",
    @field:NameAlias("injectTime") val injectTime: String = "",
    @field:NameAlias("businessLine") val businessLine: Int = -1,
    @field:NameAlias("allowList") val allowList: List<String> = emptyList(),
    @field:NameAlias("blockList") val blockList: List<String> = emptyList(),
    @field:NameAlias("geckoUrl") val geckoUrl: String = "",
    @field:NameAlias("geckoAk") val geckoAk: String = "",
    @field:NameAlias("geckoChannel") val geckoChannel: String = "",
    @field:NameAlias("geckoBundle") val geckoBundle: String = "",
    @field:NameAlias("isUseHardCode") val isUseHardCode: Boolean = false
)
