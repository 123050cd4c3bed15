/*
 * Carries a proof-of-work challenge whose fields may each be null, plus an extension map that
 * defaults to empty; every getter returns its constructor value unchanged.
 */
package cyvidor

import java.util.Date

data class ChallengeData(
    val challengeType: ProofOfWorkType,
    val seedId: Int?,
    val token: String?,
    val serverTimestamp: Date?,
    val requestedLeadingZeros: Int?,
    val extension: Map<String, List<String>> = emptyMap(),
) {
    fun getType(): ProofOfWorkType = challengeType

    fun getExtensionMap(): Map<String, List<String>> = extension

    /**
     * Null means no leading-zero count was supplied.
     */
    fun getLeadingZeros(): Int? = requestedLeadingZeros

    fun getSeedIdValue(): Int? = seedId

    fun getTimestamp(): Date? = serverTimestamp

    fun getTokenValue(): String? = token
}
