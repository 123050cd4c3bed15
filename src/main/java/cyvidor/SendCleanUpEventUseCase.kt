/*
 * Sends one cleanup event to the log sink, adding proof-of-work challenge headers when the caller
 * asks for them. execute first resolves those headers through resolveChallenge, then builds
 * LogParams of type "cleanup" around one CleanupEvent and hands them to LogSink. resolveChallenge
 * asks ChallengeRepository for a challenge only for HashCash, and it has SuspendStringSource
 * compute the answer only when the repository returns a real challenge. Any thrown error other
 * than cancellation is mapped to a UseCaseError kind by its type.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.logging.LogParams
import kotlin.coroutines.cancellation.CancellationException

class SendCleanUpEventUseCase(
    private val loggingRepository: LogSink,
    private val getChallengeRepository: ChallengeRepository,
    private val challengeResolveRepository: SuspendStringSource,
) : ParamUseCase<CleanupParams, Unit, UseCaseError> {
    /**
     * Every error except cancellation is turned into a Failure result, so callers see no other exception.
     */
    override suspend fun execute(params: CleanupParams): UseCaseResult<Unit, UseCaseError> {
        try {
            // Resolution runs first because its map feeds challengeHeaders; if it throws, no event
            // is logged.
            val resolvedChallenge = resolveChallenge(params.challengeType)
            val logParams: LogParams = LogParamsBuilder.buildLogParams(
                events = listOf(
                    CleanupEvent(
                        payload = CleanupEvent.Metadata(
                            reasonCode = params.reasonCode,
                            resultCode = params.returnCode,
                            clientIdentifier = params.clientIdentifier
                        )
                    )
                ),
                type = "cleanup",
                challengeHeaders = resolvedChallenge
            )
            loggingRepository.log(logParams)

            // Success is returned only after log returns without throwing.
            return UseCaseResult.Success(Unit)
        } catch (err: CancellationException) {
            throw err
        } catch (err: Throwable) {
            // ChallengeRepository processor errors and InvalidArgumentException, including the
            // null seed id thrown in resolveChallenge, both become ChallengeFailure; any type not
            // listed becomes UnknownFailure.
            return UseCaseResult.Failure(
                when (err) {
                    is StoredConfigRepository.ConfigError -> {
                        UseCaseError.ConfigFailure
                    }
                    is SuspendStringSource.SourceError.UnknownSourceError -> {
                        UseCaseError.SourceFailure
                    }
                    is ChallengeRepository.ProcessorError.ProcessorErrorCode,
                    is InvalidArgumentException
                    -> {
                        UseCaseError.ChallengeFailure
                    }
                    is LogSink.SdkError.TtpErrorException -> {
                        UseCaseError.LogFailure
                    }
                    else -> {
                        UseCaseError.UnknownFailure
                    }
                }
            )
        }
    }

    /**
     * Returns the extra headers for the log request, or an empty map when none are needed.
     */
    private suspend fun resolveChallenge(
        challengeType: ProofOfWorkType?
    ): Map<String, String> {
        return when (challengeType) {
            ProofOfWorkType.HashCash -> {
                val challenge = getChallengeRepository.process(ChallengeSource.Logs)
                // The choice uses the type the repository returns, not the one requested, so a
                // None answer means no headers even when HashCash was asked for.
                when (challenge.challengeType) {
                    ProofOfWorkType.None -> {
                        emptyMap()
                    }
                    else -> {
                        // The seed id is required before the challenge gets resolved
                        val seedId = challenge.seedId
                            ?: throw InvalidArgumentException("seedId", "Seed Id cannot be null")
                        // Because the seed id is checked before this call, a null seed id means
                        // fetch is never called.
                        val result = challengeResolveRepository.fetch(challenge)
                        // The map always has three entries: the returned type's uuid, the fetched
                        // answer, and the seed id as text.
                        mapOf(
                            "challenge_id" to challenge.challengeType.uuid,
                            "challenge_result" to result,
                            "challenge_seed_id" to seedId.toString()
                        )
                    }
                }
            }
            else -> {
                // A null type and every type other than HashCash send the event without challenge
                // headers.
                emptyMap()
            }
        }
    }
}
