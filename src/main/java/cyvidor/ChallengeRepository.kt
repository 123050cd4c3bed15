/*
 * Declares a suspending challenge processor and a sealed error type that carries a TTPErrorCode.
 */
package cyvidor

import ttp.orbu.sdk.constants.TTPErrorCode

interface ChallengeRepository {

    suspend fun process(challengeType: ChallengeSource): ChallengeData

    sealed class ProcessorError(
        val errorCode: TTPErrorCode
    ) : SdkException() {
        class ProcessorErrorCode(
            code: TTPErrorCode
        ) : ProcessorError(code)
    }

}
