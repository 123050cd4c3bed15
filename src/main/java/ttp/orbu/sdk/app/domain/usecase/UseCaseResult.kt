package ttp.orbu.sdk.app.domain.usecase

/**
 * What a use case returns: its data on success, or its error.
 */
sealed class UseCaseResult<out DATA, out ERROR> {
    data class Success<out DATA>(val data: DATA) : UseCaseResult<DATA, Nothing>()

    data class Failure<out ERROR>(val error: ERROR) : UseCaseResult<Nothing, ERROR>()
}
