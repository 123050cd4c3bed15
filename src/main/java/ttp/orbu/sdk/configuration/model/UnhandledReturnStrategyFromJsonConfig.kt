/*
 * Defines two lowercase values, allow and deny, and valueOf matches them case-sensitively.
 */
package ttp.orbu.sdk.configuration.model

enum class UnhandledReturnStrategyFromJsonConfig {
    allow,
    deny,
}
