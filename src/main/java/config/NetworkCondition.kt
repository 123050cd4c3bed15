/*
 * Groups MatchRule lists for domain, path and URL conditions, each empty by default. As a data
 * class, it compares instances by these three lists.
 */
package config

import app.binding3.NameAlias
import app.config3.MatchRule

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
