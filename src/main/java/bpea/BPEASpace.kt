/*
 * Holds a domain with an optional certificate type; equality compares both.
 */
package bpea

data class BPEASpace(
    val domain: String,
    val certType: String?
)
