/*
 * Bundles two elapsed durations with one CheckResult; every field defaults to zero or empty.
 */
package blankcheck

data class BlankCheck(
    val detectElapse: Long = 0,
    val checkElapse: Long = 0,
    val checkResult: CheckResult = CheckResult()
)
