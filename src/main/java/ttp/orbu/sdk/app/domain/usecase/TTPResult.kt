package ttp.orbu.sdk.app.domain.usecase

/**
 * The result of a network call: the response body, or the error; both keep the response headers
 * (names in lower case) where there was a response.
 */
sealed class TTPResult<out DATA> {
    data class Success<out DATA>(
        val value: DATA,
        val headers: Map<String, List<String>> = emptyMap(),
    ) : TTPResult<DATA>()

    data class Error(
        val error: TTPError,
        val headers: Map<String, List<String>> = emptyMap(),
    ) : TTPResult<Nothing>()
}
