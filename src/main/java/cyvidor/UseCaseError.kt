package cyvidor

/**
 * Why the clean-up event could not be sent (written from SendCleanUpEventUseCase, which reports
 * it): the config, the challenge source, the challenge, the log upload, or anything else.
 */
sealed class UseCaseError {
    object ConfigFailure : UseCaseError()
    object SourceFailure : UseCaseError()
    object ChallengeFailure : UseCaseError()
    object LogFailure : UseCaseError()
    object UnknownFailure : UseCaseError()
}
