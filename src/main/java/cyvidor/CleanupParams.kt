package cyvidor

/**
 * Parameters describing a cleanup
 *
 * @property reasonCode As a string
 * @property returnCode As an integer
 * @property challengeType As a [ProofOfWorkType]
 * @property clientIdentifier As a string
 */
data class CleanupParams(
    val reasonCode: String,
    val returnCode: Int,
    val challengeType: ProofOfWorkType,
    val clientIdentifier: String,
)
