package app.config3

import app.binding3.NameAlias

/**
 * One rule of a [DomainRuleSet]: how the values match ("Exact", "End", "Start", ...), the domains or paths,
 * and the share of matching requests it applies to.
 */
data class MatchRule(
    @NameAlias("type") val type: String = "",
    @NameAlias("domain") val domain: Set<String> = emptySet(),
    @NameAlias("sample_rate") val sampleRate: Double = 1.0
)
