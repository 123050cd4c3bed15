package config

import app.binding3.NameAlias

/**
 * Every list defaults to empty. Data class equality compares all three lists.
 */
data class NetworkCondition(
    @JvmField
    @NameAlias("domain")
    val domainCondition: List<MatchRule> = emptyList(),
    @JvmField
    @NameAlias("path")
    val pathCondition: List<MatchRule> = emptyList(),
    @JvmField
    @NameAlias("url")
    val urlCondition: List<MatchRule> = emptyList()
)
