/*
 * Lists the proof-of-work kinds. fromValue matches a kind by its name or its UUID, ignoring case,
 * and returns null when nothing matches.
 */
package cyvidor

enum class ProofOfWorkType(private val typeName: String, val uuid: String) {
    None("none", "00000000-0000-0000-8c5a-6d1304a09307"),
    HashCash("hashcash", "c9386f8e-6cdf-4183-82f0-b2a15be35acf");

    fun getName() = typeName

    companion object {
        fun fromValue(value: String): ProofOfWorkType? {
            return values().firstOrNull { it.typeName.equals(value, true) || it.uuid.equals(value, true) }
        }
    }
}
