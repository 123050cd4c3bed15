/*
 * Collects events, filters them by each kind's reporting frequency and uploads them on a repeating
 * coroutine timer. Until initialize supplies the repositories, enqueueEvent only caches events in
 * memory. initialize then marks the handler active, and flushCache passes the cache through
 * saveEvent into the events repository. activateScheduler starts a run that waits sendInterval,
 * after which send walks every kind in the repository: samples go through the sampling repository
 * and all other kinds through the logging repository, and the run reschedules itself while
 * schedulerActive is set. Uploads may first need a HashCash challenge answer, and marked events
 * are recorded in sentEventsRepository, which the frequency checks query.
 */
package cyvidor

import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.EventSetting
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * The no-argument constructor leaves every lateinit repository unset, so only the caching branch
 * of enqueueEvent can run until initialize is called.
 */
class EventHandler() {

    /**
     * Delegates to initialize, so an instance built this way is active at once and its (empty)
     * cache is flushed.
     */
    constructor(
        eventsRepository: EventEnvelopeRepository,
        sentEventsRepository: ValueLookup,
        loggingRepository: LogSender,
        sessionIdManager: SessionIdManager,
        samplingRepository: SampleWriter,
        getChallengeRepository: ChallengeRepository,
        challengeResolverRepository: SuspendStringSource,
        eventSettingList: List<EventSetting> = (DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig).events
    ) : this() {
        initialize(
            eventsRepository,
            sentEventsRepository,
            loggingRepository,
            sessionIdManager,
            samplingRepository,
            getChallengeRepository,
            challengeResolverRepository,
            eventSettingList
        )
    }

    lateinit var eventsRepository: EventEnvelopeRepository
    lateinit var sentEventsRepository: ValueLookup
    lateinit var loggingRepository: LogSender
    lateinit var sessionIdManager: SessionIdManager
    lateinit var samplingRepository: SampleWriter
    lateinit var getChallengeRepository: ChallengeRepository
    lateinit var challengeResolverRepository: SuspendStringSource
    lateinit var eventSettingList: List<EventSetting>

    /**
     * Written by initialize outside the lock and read inside enqueueEvent; volatile makes the
     * write visible to other threads.
     */
    @Volatile
    private var active: Boolean = false

    private val pendingEvents: MutableList<EventEnvelope<out Payload>> = mutableListOf()

    /**
     * Passed to delay, so it is read as milliseconds. A change takes effect from the next
     * scheduled run.
     */
    var sendInterval =
        (DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig).sendInterval

    var challengeType =
        (DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig).requestValidation.challengeType

    /**
     * Holds the latest pending run, and each run that reschedules replaces it.
     */
    private var scheduledJob: Job? = null
    /**
     * Decides whether a finished run schedules another one.
     */
    val schedulerActive = AtomicBoolean()
    /**
     * Sent with every log request; updateConfigProperties restores this value when given null.
     */
    var logId: String = "logId1"

    private val tag = EventHandler::class.simpleName

    /**
     * Returns an empty map unless the HashCash type is configured and the fetched challenge is not
     * None. Otherwise it returns the three challenge fields, with the answer computed by
     * challengeResolverRepository.
     */
    private suspend fun resolveChallenge(source: ChallengeSource): Map<String, String> {
        if (challengeType != ProofOfWorkType.HashCash) return emptyMap()

        val challenge = getChallengeRepository.process(source)
        if (challenge.challengeType == ProofOfWorkType.None) return emptyMap()
        // In sendEvents this exception escapes to send's catch and ends the run's remaining kinds;
        // sendSampleEvent swallows it and skips the sample.
        if (challenge.seedId == null) {
            throw InvalidArgumentException("seedId", "Challenge seed id cannot be null")
        }
        val result = challengeResolverRepository.fetch(challenge)
        return mapOf(
            "challenge_id" to challenge.challengeType.uuid,
            "challenge_result" to result,
            "challenge_seed_id" to challenge.seedId.toString()
        )
    }

    /**
     * Send regular events and sample
     *
     */
    private suspend fun send() {
        // One try around all kinds means a failure stops the later kinds of this run, but
        // rescheduling below still happens.
        try {
            eventsRepository.kinds.forEach {
                when (it) {
                    "sample" -> sendSampleEvents()
                    else -> sendRegularEvents(it)
                }
            }
        } catch (throwable: Throwable) {
            SdkLogger.loge("Error when sending events", tag, throwable)
        }
        //reschedule
        if (schedulerActive.get()) {
            scheduledJob = schedule()
            SdkLogger.logd("Reschedule event handling", tag)
        }
    }

    /**
     * Schedule handler
     *
     */
    private suspend fun schedule(): Job = CoroutineScope(currentCoroutineContext() + Job()).launch {
        delay(sendInterval)
        send()
        SdkLogger.logd("Send events by schedule", tag)
    }

    /**
     * Classify events into batches to send to backend and deletes the ones sent successfully
     * from the repository
     */

    private suspend fun sendEvents(list: List<EventEnvelope<out Payload>>): Boolean {
        // One log request per sessionId; groupBy keeps groups in order of first appearance.
        val groupedEvents = list.groupBy { it.sessionId }

        for (entry in groupedEvents.entries) {
            // Resolve challenge for this group of events
            SdkLogger.logd(
                "Check if a challenge needs to be resolve in order to send the logs",
                tag
            )
            // A challenge is resolved per group, so three sessions in one batch cost three
            // challenge round trips.
            val challenge = resolveChallenge(ChallengeSource.Logs)
            val params = LogParamsBuilder.buildLogParams(
                entry.value,
                entry.key,
                challenge,
                sessionIdManager.getHeadersForEvent(entry.key) ?: mapOf(),
                logId
            )
            when (val result = loggingRepository.send(params)) {
                is TTPResult.Success -> markEventsSent(entry.value)
                is TTPResult.Error -> {
                    when (result.error.code) {

                        // These codes leave the events unmarked so a later run retries them. The
                        // groups not yet sent are also left for later.
                        TTPErrorCode.Unauthorized,
                        TTPErrorCode.RequestThrottledInternally,
                        TTPErrorCode.RateLimitExceeded -> return false //We halt the loop in these cases at this point we do not delete from cache

                        else -> {
                            // Any other error marks the events so they are not retried, yet still
                            // reports failure so the caller stops repeating this kind.
                            markEventsSent(entry.value)
                            SdkLogger.logd("Fail to send events", tag)
                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Send sample events
     *
     */

    private suspend fun sendSampleEvents() {
        // Up to maxEventBatchSize samples are fetched but only the first is sent; the rest are
        // reached through the recursion in sendSampleEvent.
        eventSettingList.find { it.eventType == "sample" }?.let { eventSetting ->
            (eventsRepository.getByKind(
                eventSetting.maxEventBatchSize,
                "sample"
            ).firstOrNull() as? SampleEvent)?.let { sampleEvent ->
                sendSampleEvent(sampleEvent)
            }
        }
    }

    /**
     * Send generated sample event using sampling repository
     *
     */

    private suspend fun sendSampleEvent(sampleEvent: SampleEvent) {
        SdkLogger.logd("Sending sampleEvent event: $sampleEvent", tag)
        // Resolve challenge for this group of events
        val challenge = try {
            resolveChallenge(ChallengeSource.Sample)
        } catch (e: Throwable) {
            //Failed to resolve the challenge
            return
        }
        val result =
            samplingRepository.putSample(
                sampleEvent.id.toString(),
                sampleEvent.payload.data.toByteArray(),
                sampleEvent.payload.bucketId,
                challenge
            )
        when (result) {
            is TTPResult.Success -> {
                // Cleared after the upload so the log request built next does not carry the sample
                // bytes again.
                sampleEvent.payload.data = ""
                val result = sendEvents(listOf(sampleEvent))
                if (!result)
                    // sendEvents leaves events unmarked on throttling codes, so this marks the
                    // sample in that case too.
                    markEventsSent(listOf(sampleEvent))
                // Repeats while the repository still counts samples, resolving a new challenge for
                // each one.
                if (eventsRepository.countByKind("sample") > 0) sendSampleEvents()
                SdkLogger.logd("Send sample events successfully", tag)
            }

            is TTPResult.Error -> {
                when (result.error.code) {

                    // The sample stays unmarked with its data intact, so a later run uploads it
                    // again.
                    TTPErrorCode.Unauthorized,
                    TTPErrorCode.RequestThrottledInternally,
                    TTPErrorCode.RateLimitExceeded -> return //We halt the loop in these cases at this point we do not delete from cache

                    else -> {
                        markEventsSent(listOf(sampleEvent))
                        SdkLogger.loge("Fail to send sample events", tag)
                    }
                }
            }
        }
    }

    /**
     * Send Generic Events
     *
     */

    private suspend fun sendRegularEvents(evt: String) {
        // Kinds with no matching setting are never sent.
        eventSettingList.find { it.eventType == evt }?.let { eventSetting ->
            SdkLogger.logd(
                "event maxBatchSize is:${eventSetting.maxEventBatchSize} for event kind:$evt",
                tag
            )
            val eventList = eventsRepository.getByKind(eventSetting.maxEventBatchSize, evt)
            if (eventList.isNotEmpty()) {
                SdkLogger.logd("Sending regular events ... $eventList", tag)
                // Returns true if all the events were sent successfully.
                when (sendEvents(eventList)) {
                    true -> {
                        // Repeats for the same kind only after a fully successful batch, until the
                        // repository counts none left.
                        if (eventsRepository.countByKind(evt) > 0) sendRegularEvents(evt)
                        SdkLogger.logd(
                            "Send ${eventList.size} regular events successfully",
                            tag
                        )
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Decides from the reporting frequency whether the event should be persisted.
     */
    private fun shouldPersistEvent(event: EventEnvelope<out Payload>): Boolean {
        // A setting whose eventType equals the event's sessionId wins; otherwise the event's own
        // metadata supplies the strategy.
        val frequency =
            eventSettingList.find { it.eventType == event.sessionId }?.reportingFrequency
                ?: event.metadata // falls back to the event's own reporting frequency
        SdkLogger.logd(
            "event frequency is: ${event.metadata} for event kind: ${event.sessionId}",
            tag
        )
        when (frequency) {
            // Rejected once sentEventsRepository returns anything for this sessionId.
            SamplingStrategy.Once -> {
                // It should upload only once.
                if (sentEventsRepository.lookup(event.sessionId) != null) {
                    return false
                }
            }
            is SamplingStrategy.Never -> {
                // It should not upload.
                return false
            }
            is SamplingStrategy.Sample -> {
                // It should sample.
                val size = frequency.size
                // nextInt requires size > 0. With size 4, only a draw of 0 passes, so about one
                // event in four is kept.
                if (SecureRandom().nextInt(size) != 0) {
                    return false // Only 1/size will be accepted
                }
            }
            is SamplingStrategy.Timed -> {
                // With no earlier record the event is kept. Example: lastSent 1000, duration 500,
                // created 1400 gives 1500 < 1400, which is false, so it is skipped; created 1600
                // is kept.
                val lastUploadedEvent = sentEventsRepository.lookup(event.sessionId)
                if (lastUploadedEvent != null) {
                    val hasPassed =
                        lastUploadedEvent.lastSentDate.time + frequency.duration < event.createdAt.time // check if last event upload respects the time stamp
                    if (!hasPassed) {
                        return false
                    }
                }
            }
            is SamplingStrategy.Always -> {}
        }
        return true
    }

    /**
     * Saves the event to the db if its reporting frequency allows it.
     */
    fun saveEvent(event: EventEnvelope<out Payload>) {
        // Filtered events are dropped outright, not cached.
        if (shouldPersistEvent(event)) {
            // Saves the event to the DB.
            eventsRepository.set(event)
            SdkLogger.logd("Saves new event to DB: ${event.sessionId}" , tag)
        } else {
            SdkLogger.logd("Skip process new event to DB due to frequency: ${event.sessionId}" , tag)
        }
    }

    /**
     * Adds the event to a flushable cache or processes it, depending on whether events should be
     * remembered or processed at this moment.
     */
    @Synchronized
    fun enqueueEvent(event: EventEnvelope<out Payload>) {
        // Once active, events skip the cache and go straight through the frequency filter.
        if (active) {
            saveEvent(event)
        } else {
            pendingEvents.add(event)
            // The oldest entry is dropped as soon as the size reaches 80, so 79 at most remain: 79
            // cached, add one to make 80, remove the first to leave 79.
            if (pendingEvents.size >= 8 * 10) {
                // Keeps the cache from growing past its limit
                pendingEvents.removeFirst()
            }
            SdkLogger.logd("Cache event ${event.sessionId}" , tag)
        }
    }

    /**
     * Saves all cached events and clears the cache.
     */
    @Synchronized
    internal fun flushCache() {
        pendingEvents.forEach {
            saveEvent(it)
        }
        // Cleared only after every cached event has passed through saveEvent, under the same lock
        // as enqueueEvent.
        pendingEvents.clear()
        SdkLogger.logd("Clear cache", tag)
    }

    /**
     * Cancels the running job and schedules sending the events; rescheduling goes on only if
     * force is true.
     */
    suspend fun activateScheduler(force: Boolean = true) {
        // Waits until the previous run has finished cancelling before the flag and a new run are
        // set.
        scheduledJob?.cancelAndJoin()
        // With force false, the next run sends once and does not reschedule.
        schedulerActive.set(force)
        scheduledJob = schedule()
        SdkLogger.logd("Scheduler activated", tag)
    }

    /**
     * Deactivate the scheduler
     */
    fun deactivate() {
        // The flag is cleared before cancelling, so a run already past its sending steps does not
        // schedule another.
        schedulerActive.set(false)
        scheduledJob?.cancel()
        SdkLogger.logd("Scheduler deactivated", tag)
    }

    /**
     * Marks all the events as sent to erase from cache.
     */
    fun markEventsSent(events: List<EventEnvelope<out Payload>>){
        events.forEach { event ->
            eventsRepository.existsById(event.id)
            // Stores a summary in sentEventsRepository, which the Once and Timed checks query by
            // sessionId.
            sentEventsRepository.set(event.toArtefactSummary())
        }
    }

    /**
     * Updates the config with the most recent values
     */
    fun updateConfigProperties(
        eventSettings: List<EventSetting>,
        logId: String?,
        sendInterval: Long,
        challengeType: ProofOfWorkType
    ) {
        // These take effect on later runs; a delay already in progress keeps the old interval.
        this.eventSettingList = eventSettings
        this.logId = logId ?: "logId1"
        this.sendInterval = sendInterval
        this.challengeType = challengeType
        SdkLogger.logd("Finishes updateConfigProperties", tag)
    }

    /**
     * Sets the repositories and event settings, marks the handler active and flushes the cache.
     */
    fun initialize(
        eventsRepository: EventEnvelopeRepository,
        sentEventsRepository: ValueLookup,
        loggingRepository: LogSender,
        sessionIdManager: SessionIdManager,
        samplingRepository: SampleWriter,
        getChallengeRepository: ChallengeRepository,
        challengeResolverRepository: SuspendStringSource,
        eventSettingList: List<EventSetting> = (DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig).events
    ) {
        this.eventsRepository = eventsRepository
        this.sentEventsRepository = sentEventsRepository
        this.loggingRepository = loggingRepository
        this.sessionIdManager = sessionIdManager
        this.samplingRepository = samplingRepository
        this.getChallengeRepository = getChallengeRepository
        this.challengeResolverRepository = challengeResolverRepository
        this.eventSettingList = eventSettingList
        // Set before flushing, so events enqueued from now on are saved directly and may reach the
        // repository before the cached ones.
        this.active = true
        flushCache()
    }

    companion object
}
