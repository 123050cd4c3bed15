/*
 * Declares a suspending logging contract and a sealed SDK error that carries a TTPError along with
 * the originating throwable's message.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.usecase.TTPError
import ttp.orbu.sdk.logging.LogParams

interface LogSink {
    suspend fun log(logParams: LogParams)

    sealed class SdkError(throwable: Throwable) : SdkException(message = throwable.message) {
        class TtpErrorException(
            val ttpError: TTPError, throwable: Throwable,
        ) : SdkError(throwable = throwable)
    }
}
