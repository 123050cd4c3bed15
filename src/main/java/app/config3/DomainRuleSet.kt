package app.config3

import app.binding3.NameAlias

/**
 * Match rules of the network privacy settings: the ones for a request's domain and the ones for
 * its path; both empty by default.
 */
data class DomainRuleSet(
    @NameAlias("domain") val domainRules: List<MatchRule> = emptyList(),
    @NameAlias("path") val pathRules: List<MatchRule> = emptyList()
)
