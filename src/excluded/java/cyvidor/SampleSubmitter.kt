package cyvidor

import ttp.orbu.sdk.constants.TTPErrorCode

interface SampleSubmitter {

    suspend fun submit(sample: SampleData)

    /**
     * Failure type for submit, carrying the TTP error code that caused it.
     */
    sealed class SubmitException : SdkException() {

        class ErrorCodeException(val errorCode: TTPErrorCode) : SubmitException()
    }

}
