/*
 * Domain-recognition settings with defaults: four domain-list keys mapped to two labels,
 * defaultValue bd_3rd and cache_size 100, each read under its NameAlias name.
 */
package app.domain.config

import app.binding3.NameAlias

data class DomainRecognizeConfig(
    @NameAlias("list") val list: List<ConfigItem> = listOf(
        ConfigItem("tt_first_full_domain_list", "tt_1st"),
        ConfigItem("bd_first_full_domain_list", "bd_1st"),
        ConfigItem("tt_first_second_level_domain_list", "tt_1st"),
        ConfigItem("bd_first_second_level_domain_list", "bd_1st"),
    ),
    @NameAlias("defaultValue") val defaultValue: String = "bd_3rd",
    @NameAlias("cache_size") val cacheSize: Int = 100,
)
