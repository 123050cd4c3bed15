/*
 * Header and field names added for redaction; both sets default to empty.
 */
package app.devicedebug

data class RedactionConfig(
    val additionalHeaderNames: Set<String> = emptySet(),
    val additionalFieldNames: Set<String> = emptySet(),
)
