package ttp.orbu.sdk.app.framework.network.request.challenge

/**
 * Answer of the challenge endpoint (written from its reader, GetExternalChallengeRepository): the
 * proof-of-work type asked for, and its optional parameters.
 */
data class ChallengeResponse(
    val challengeId: String,
    val challengeMetadata: ChallengeMetadata? = null,
) {
    /**
     * @property serverTimestamp the server's time, as an ISO-8601 string
     */
    data class ChallengeMetadata(
        val seedId: Int? = null,
        val token: String? = null,
        val serverTimestamp: String? = null,
        val requestedLeadingZeros: Int? = null,
    )
}
