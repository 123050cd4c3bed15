/*
 * Suspend-based contract for sending a request, fetching a string map for a token and pinging,
 * each declaring its own ServerApiException subtype.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

interface ServerApi {
    @Throws(ServerApiException.ExtractionException::class)
    suspend fun send(request: Request)

    @Throws(ServerApiException.HeaderRetrievalException::class)
    suspend fun fetchValues(token: String): Map<String, String>?

    sealed class ServerApiException : SdkException() {
        // The sealed hierarchy limits failures to these three kinds, and @Throws declares them as
        // checked for Java callers.
        class HeaderRetrievalException : ServerApiException()

        class ExtractionException : ServerApiException()

        class ResetException : ServerApiException()
    }

    @Throws(ServerApiException.ResetException::class)
    suspend fun ping()
}
