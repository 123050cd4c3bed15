/*
 * Poll failure record with a nullable error code and message, plus two boolean flags.
 */
package app.cyrotor.action

internal data class CymemexPollFailure(
    val errorCode: Int?,
    val retryable: Boolean,
    val outcomeUnknown: Boolean,
    val errorMessage: String?,
)
