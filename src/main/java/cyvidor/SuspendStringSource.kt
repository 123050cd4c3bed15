/*
 * A contract for a suspending fetch of a string for challenge data, with a sealed exception that
 * carries the ChallengeFailure.
 */
package cyvidor

interface SuspendStringSource {

    suspend fun fetch(challenge: ChallengeData): String

    sealed class SourceError(
        val source: ChallengeFailure,
        override val message: String? = null,
    ) : SdkException() {

        class UnknownSourceError(
            error: ChallengeFailure,
            message: String? = null,
        ) : SourceError(error, message)

    }

    /**
     * The empty companion lets extensions be declared on the interface name.
     */
    companion object
}
