/*
 * Sends an event, failing with HandlerFailure, a sealed SdkException subtype.
 */
package cyvidor

interface RequestHandler {
    @Throws(HandlerError.HandlerFailure::class)
    suspend fun send(event: SentEvent)

    sealed class HandlerError : SdkException() {
        class HandlerFailure : HandlerError()
    }
}
