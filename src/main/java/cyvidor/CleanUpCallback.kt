/*
 * Declares a cleanup callback and its failure type, which pairs a CleanUpSystemErrorType with the
 * underlying throwable.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.entity.cleanup.CleanUpSystemErrorType

interface CleanUpCallback {
    fun cleanUp()

    sealed class CleanUpFailure(val errorType: CleanUpSystemErrorType, val throwable: Throwable) : SdkException() {

        class SystemErrorFailure(error: CleanUpSystemErrorType, throwable: Throwable) : CleanUpFailure(error, throwable)

    }
}
