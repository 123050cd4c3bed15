package cyvidor

import java.util.Date

/**
 * Seed id, token, timestamp and leading-zero count may all be null; callers must check before use.
 */
internal data class ChallengeData(
    private val challengeType: ProofOfWorkType,
    private val seedId: Int?,
    private val token: String?,
    private val serverTimestamp: Date?,
    private val requestedLeadingZeros: Int?,
    private val extension: Map<String, List<String>> = emptyMap(),
) {
    fun getType(): ProofOfWorkType = challengeType

    fun getExtensionMap(): Map<String, List<String>> = extension

    fun getLeadingZeros(): Int? = requestedLeadingZeros

    fun getSeedIdValue(): Int? = seedId

    fun getTimestamp(): Date? = serverTimestamp

    fun getTokenValue(): String? = token
}
