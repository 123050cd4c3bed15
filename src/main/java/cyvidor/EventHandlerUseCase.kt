/*
 * Periodically drains stored events and sends them out, reporting every outcome as a result on the
 * flow that execute returns. execute stores the flow's collector and job, then runs processEvents,
 * which waits an interval, reloads configuration, lists stored kinds and sends "sample" through
 * sendSamples and all other kinds through sendLogEvents. Both senders fetch in batches sized by
 * configuration, add proof-of-work headers from resolveChallenge and finish with deleteEvents.
 * Failures become SdkError results: some send error codes delete the events, while the others keep
 * them for the next cycle. The collector and activeJob fields are the shared state that every
 * helper reads.
 */
package cyvidor

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.constants.TTPErrorCode
import ttp.orbu.sdk.logging.LogParams

/**
 * Used in milliseconds by delay, both when the configured sendInterval is not positive and as the
 * wait before restarting after a failure.
 */
private const val DEFAULT_SEND_INTERVAL = 10000L

class EventHandlerUseCase(
    private val configurationRepository: StoredConfigRepository,
    private val getChallengeRepository: ChallengeRepository,
    private val challengeResolveRepository: SuspendStringSource,
    private val eventRepository: TtpApi,
    private val sentEventRepository: RequestHandler,
    private val sessionIdRepository: ServerApi,
    private val loggingRepository: LogSink,
    private val sampleRepository: SampleSubmitter,
) : NoParamFlowUseCase<EventReport, SdkError> {

    /**
     * Stays null until execute's flow is collected, and every helper emits through a null-safe
     * call, so results produced with no collector are dropped.
     */
    private var collector: FlowCollector<UseCaseResult<EventReport, SdkError>>? = null
    /**
     * Holds the job of the scope that runs processEvents, so a later execute can cancel it and
     * wait for it to finish.
     */
    private var activeJob: Job? = null
    private val tag = EventHandlerUseCase::class.simpleName

    override suspend fun execute(): Flow<UseCaseResult<EventReport, SdkError>> = flow {
        // Stored so the private helpers can emit into this flow; each call to execute ends the
        // earlier collection before replacing the previous collector.
        activeJob?.cancelAndJoin()
        collector = this
        coroutineScope {
            activeJob = coroutineContext[Job]
            processEvents()
        }
    }

    /**
     * Returns extra request headers for the given endpoint. The map is empty unless configuration
     * asks for HashCash and the server's challenge is not None. A missing seedId throws
     * InvalidArgumentException named "seedId", which handleConfigurationError passes to
     * emitErrorResult, which reports ConfigurationError.
     */
    private suspend fun resolveChallenge(challenges: ProofOfWorkType, endpoint: ChallengeSource): Map<String, String> {
        if (challenges != ProofOfWorkType.HashCash) {
            return emptyMap()
        }
        val challengeResponse = getChallengeRepository.process(endpoint)
        if (challengeResponse.challengeType == ProofOfWorkType.None) {
            return emptyMap()
        }
        challengeResponse.seedId?.let {
            val challengeResult = challengeResolveRepository.fetch(challenge = challengeResponse)
            return mapOf(
                "challenge_id" to challengeResponse.challengeType.uuid,
                "challenge_result" to challengeResult,
                "challenge_seed_id" to it.toString()
            )
        } ?: throw InvalidArgumentException("seedId", "Seed Id cannot be null")
    }

    /**
     * Takes the first configured event entry whose eventType equals kind. When no entry matches,
     * it throws with argument name "maxBatch", which the callers turn into a ConfigurationError
     * result.
     */
    private fun getMaxBatchSize(kind: String, config: GeneralConfig): Int {
        val sendEvent = config.events.find { it.eventType == kind }
        return sendEvent?.maxEventBatchSize ?: throw InvalidArgumentException(
            "maxBatch",
            "Error getting maxEventBatchSize from configuration"
        )
    }

    /**
     * Sends one kind in batches. For example, with a count of 25 and a batch size of 10, it sends
     * batches of 10, 10 and 5. Each batch gets a fresh challenge and fresh session headers. Any
     * exception ends the loop for this kind, and the unsent events stay stored for the next cycle.
     */
    private suspend fun sendLogEvents(kind: String, config: GeneralConfig) {
        // Declared outside try so that the log error handler receives the batch that was being
        // sent when the failure happened.
        val envelopes = mutableListOf<EventEnvelope<out Payload>>()
        try {
            val maxBatchSize = getMaxBatchSize(kind, config)
            val countOfEvents = eventRepository.getCount(kind)
            SdkLogger.logd("Processing $countOfEvents events for kind: $kind with maxBatchSize: $maxBatchSize", tag)

            var remainingEvents = countOfEvents
            while (remainingEvents > 0) {
                envelopes.clear()
                envelopes.addAll(eventRepository.getByType(type = kind, limit = maxBatchSize))
                // Stops if the store yields fewer events than the earlier count, so the loop
                // cannot spin with nothing to send.
                if (envelopes.isEmpty()) {
                    break
                }

                val proofOfWork =
                    resolveChallenge(challenges = config.requestValidation.challengeType, endpoint = ChallengeSource.Logs)
                val sessionData = sessionIdRepository.fetchValues(kind) ?: emptyMap()
                val logParams: LogParams = LogParamsBuilder.buildLogParams(
                    events = envelopes,
                    type = kind,
                    challengeHeaders = proofOfWork,
                    sessionIdHeaders = sessionData
                )

                loggingRepository.log(logParams)
                // Runs only after log returns. If log throws, the batch is neither deleted nor
                // reported as sent here.
                deleteEvents(events = envelopes)
                collector?.emit(UseCaseResult.Success(EventReport.SentEvents(kind, envelopes.map { it.id.toString() }.toList())))
                // Subtracts the real batch size, so a short final batch still brings the counter
                // to zero.
                remainingEvents -= envelopes.size
            }
        } catch (i: InvalidArgumentException) {
            handleConfigurationError(i)
        } catch (g: ChallengeRepository.ProcessorError) {
            emitErrorResult(g)
        } catch (u: SuspendStringSource.SourceError.UnknownSourceError) {
            emitErrorResult(u)
        } catch (l: LogSink.SdkError.TtpErrorException) {
            processSendLogError(ttpException = l, envelopes, kind)
        } catch (t: Throwable) {
            // Placed last so the specific catches above match first. The events stay stored and
            // only UnexpectedError is reported.
            emitUnexpectedError()
        }
    }

    /**
     * Handles sending sample events to the repository
     */
    private suspend fun sendSamples(config: GeneralConfig) {
        // Remembers the sample being submitted, so the submit error handler knows which id to
        // report and possibly delete.
        var sampleEvent: SampleEvent? = null
        try {
            val kind= "sample"
            val maxBatchSize = getMaxBatchSize(kind, config)
            val countOfSamples = eventRepository.getCount(kind)

            SdkLogger.logd("Processing $countOfSamples events for kind: $kind", tag)

            var remainingSamples = countOfSamples
            // Each pass submits only the first fetched payload and lowers the counter by one. A
            // count of 3 therefore means three fetches and up to three submissions. If the first
            // payload is not a SampleEvent, nothing is sent but the counter still drops.
            while (remainingSamples > 0) {
                val payloads = eventRepository.getByType(type = kind, limit = maxBatchSize)
                (payloads.firstOrNull() as? SampleEvent)?.let {
                    sampleEvent = it
                    val proofOfWork =
                        resolveChallenge(challenges = config.requestValidation.challengeType, endpoint = ChallengeSource.Sample)

                    val sampleData = SampleData(it.id.toString(), it, proofOfWork)
                    sampleRepository.submit(sample = sampleData)
                    deleteEvents(events = listOf(it))
                    collector?.emit(UseCaseResult.Success(EventReport.SentEvents("sample", listOf(it.id.toString()))))
                }
                remainingSamples--
            }
        } catch (i: InvalidArgumentException) {
            handleConfigurationError(i)
        } catch (g: ChallengeRepository.ProcessorError) {
            emitErrorResult(g)
        } catch (u: SuspendStringSource.SourceError.UnknownSourceError) {
            emitErrorResult(u)
        } catch (s: SampleSubmitter.SubmitException.ErrorCodeException) {
            // If no sample has been recorded yet, the handler returns without emitting anything.
            sampleEvent?.let { processSendSampleError(s, it) } ?: return
        } catch (t: Throwable) {
            emitUnexpectedError()
        }
    }

    /**
     * The "maxBatch" branch and the emitErrorResult branch both produce ConfigurationError for
     * this exception type.
     */
    private suspend fun handleConfigurationError(i: InvalidArgumentException) {
        if (i.argumentName == "maxBatch") {
            collector?.emit(UseCaseResult.Failure(SdkError.ConfigurationError))
        } else {
            emitErrorResult(i)
        }
    }

    /**
     * The when has no else branch, so any exception type not listed emits nothing.
     */
    private suspend fun emitErrorResult(exception: SdkException) {
        when (exception) {
            is InvalidArgumentException -> collector?.emit(UseCaseResult.Failure(SdkError.ConfigurationError))
            is ChallengeRepository.ProcessorError -> collector?.emit(UseCaseResult.Failure(SdkError.GetChallengeError(exception.errorCode)))
            is SuspendStringSource.SourceError.UnknownSourceError -> collector?.emit(
                UseCaseResult.Failure(
                    SdkError.ChallengeResolveError(exception.source)
                )
            )
        }
    }

    private suspend fun emitUnexpectedError() {
        collector?.emit(UseCaseResult.Failure(SdkError.UnexpectedError))
    }

    /**
     * For each event, isRegistered runs first. If it throws NotFoundApiException, send is skipped
     * and DeleteEventError is reported. A failed send reports AddSentEventError. A failure never
     * stops the remaining events from being processed.
     */
    private suspend fun deleteEvents(events: List<EventEnvelope<out Payload>>) {
        events.forEach {
            try {
                eventRepository.isRegistered(id = it.id)
                sentEventRepository.send(it.toArtefactSummary())
            } catch (n: TtpApi.TtpApiException.NotFoundApiException) {
                collector?.emit(UseCaseResult.Failure(SdkError.DeleteEventError(it.id.toString(), it.sessionId)))
            } catch (h: RequestHandler.HandlerError.HandlerFailure) {
                collector?.emit(UseCaseResult.Failure(SdkError.AddSentEventError(it.id.toString(), it.sessionId)))
            } catch (t: Throwable) {
                // Any other failure is ignored and the next event is processed
            }
        }
    }

    private suspend fun processSendSampleError(
        ttpException: SampleSubmitter.SubmitException.ErrorCodeException,
        env: SampleEvent,
    ) {
        // The first group reports the failure but keeps the sample, so the next cycle submits it
        // again. The second group reports it and then removes it. Codes in neither group do
        // nothing.
        when (val errorCode = ttpException.errorCode) {
            TTPErrorCode.Unauthorized,
            TTPErrorCode.RequestThrottledInternally,
            TTPErrorCode.InternalServer,
            TTPErrorCode.RateLimitExceeded,
            TTPErrorCode.Unavailable -> {
                collector?.emit(UseCaseResult.Failure(SdkError.SendSampleError(env.id.toString(), errorCode)))

            }
            // For these errors the sample is deleted after reporting
            TTPErrorCode.NotModified,
            TTPErrorCode.Forbidden,
            TTPErrorCode.NotFound,
            TTPErrorCode.InterceptorException,
            TTPErrorCode.Unknown,
            TTPErrorCode.IOException,
            TTPErrorCode.Exception,
            TTPErrorCode.RequestSizeLargerThanAllowed,
            TTPErrorCode.UnknownHostException,
            TTPErrorCode.BadRequest -> {
                collector?.emit(UseCaseResult.Failure(SdkError.SendSampleError(env.id.toString(), errorCode)))
                deleteEvents(events = listOf(env))
            }
        }
    }

    /**
     * Reports one failure that covers every id in the failed batch, tagged with kind.
     */
    private suspend fun processSendLogError(
        ttpException: LogSink.SdkError.TtpErrorException,
        events: List<EventEnvelope<out Payload>>,
        kind: String,
    ) {
        val eventIds = events.map { it.id.toString() }.toList()
        when (val errorCode = ttpException.ttpError.code) {
            TTPErrorCode.Unauthorized,
            TTPErrorCode.RequestThrottledInternally,
            TTPErrorCode.InternalServer,
            TTPErrorCode.RateLimitExceeded,
            TTPErrorCode.Unavailable -> {
                collector?.emit(UseCaseResult.Failure(SdkError.SendLogError(eventIds, kind, errorCode)))
                // In this retry group, events are kept unless the first event's sessionId is
                // "sample"; in that case the whole batch is deleted as well.
                if (events.isNotEmpty() && events.first().sessionId == "sample") {
                    deleteEvents(events = events)
                }
            }
            // For these errors the events are deleted after reporting
            TTPErrorCode.NotModified,
            TTPErrorCode.Forbidden,
            TTPErrorCode.NotFound,
            TTPErrorCode.InterceptorException,
            TTPErrorCode.Unknown,
            TTPErrorCode.IOException,
            TTPErrorCode.Exception,
            TTPErrorCode.RequestSizeLargerThanAllowed,
            TTPErrorCode.UnknownHostException,
            TTPErrorCode.BadRequest -> {
                collector?.emit(UseCaseResult.Failure(SdkError.SendLogError(eventIds, kind, errorCode)))
                deleteEvents(events = events)
            }
        }
    }

    /**
     * Loops until the coroutine is no longer active. The delay comes before each send, so the
     * first send also waits a full interval. For example, a sendInterval of 0 means a 10000 ms
     * wait.
     */
    private suspend fun processEvents() {
        try {
            // A configuration that is not a GeneralConfig fails this cast and is reported through
            // the Throwable catch as UnexpectedError.
            var configuration = configurationRepository.get() as GeneralConfig
            while (currentCoroutineContext().isActive) {
                val interval = configuration.sendInterval.takeIf { it > 0 } ?: DEFAULT_SEND_INTERVAL
                delay(interval)
                // Reloaded on every cycle, so changes to the interval, batch sizes or challenge
                // type take effect on the next pass.
                configuration = configurationRepository.get() as GeneralConfig
                val kinds = eventRepository.listNames()
                if (kinds.isEmpty()) {
                    // Emitted on every cycle that finds no stored kinds; the sending step is
                    // skipped until the next interval.
                    collector?.emit(UseCaseResult.Success(EventReport.NoEvents))
                    continue
                }
                kinds.forEach { kind ->
                    if (kind == "sample") {
                        sendSamples(config = configuration)
                    } else {
                        sendLogEvents(kind, config = configuration)
                    }
                }
            }
            // Leaves without the retry delay when the loop ends because the coroutine is no longer
            // active.
            return
        } catch (l: StoredConfigRepository.ConfigError.LoadError) {
            collector?.emit(UseCaseResult.Failure(SdkError.ConfigLoadError))
        } catch (a: TtpApi.TtpApiException.AuthApiException) {
            collector?.emit(UseCaseResult.Failure(SdkError.AuthError))
        } catch (t: Throwable) {
            emitUnexpectedError()
        }
        // After a failure, wait and start processing again
        delay(DEFAULT_SEND_INTERVAL)
        // Restarts the whole cycle, including the first configuration load, by calling itself
        // after the wait.
        processEvents()
    }
}
