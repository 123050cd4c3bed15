/*
 * Stores and reads event envelopes through eventDao and decides whether an envelope may be saved,
 * using the sampling strategy from the general configuration or the envelope's own metadata.
 * Sent-event records from sentEventDao drive the Once and Timed strategies. Each public method
 * catches any Throwable, logs it and rethrows it wrapped in a TtpApiException subtype chosen per
 * method.
 */
package cyvidor

import java.security.SecureRandom
import java.util.UUID
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.repository.model.DBEvent

class EventRepositoryImpl(
    private val eventDao: EventDao,
    private val sentEventDao: SentEventDao,
    private val configurationHandler: ConfigManager,
    private val eventsRegistry: EventMapperRegistry,
    private val secureRandom: SecureRandom
) : TtpApi {

    /**
     * Each row is turned into an envelope inside the try, so a row with no registered factory
     * fails with IllegalStateException and surfaces as TimeoutApiException.
     */
    override suspend fun getByType(type: String, limit: Int): List<EventEnvelope<out Payload>> {
        return try {
            eventDao.getByKind(type, limit).map { it.toTtpEvent() }
        } catch (ex: Throwable) {
            SdkLogger.loge("Event getByType error", eventRepositoryTag, ex)
            throw TtpApi.TtpApiException.TimeoutApiException(ex)
        }
    }

    override suspend fun getCount(type: String): Int {
        return try {
            eventDao.countByKindName(type)
        } catch (ex: Throwable) {
            SdkLogger.loge("Event countByType error", eventRepositoryTag, ex)
            throw TtpApi.TtpApiException.ServerApiException(ex)
        }
    }

    override suspend fun isRegistered(uuid: UUID): Boolean {
        return try {
            eventDao.countById(uuid) > 0
        } catch (ex: Throwable) {
            SdkLogger.loge("Event delete error", eventRepositoryTag, ex)
            throw TtpApi.TtpApiException.NotFoundApiException(ex)
        }
    }

    override suspend fun listNames(): List<String> {
        return try {
            eventDao.getKinds()
        } catch (ex: Throwable) {
            SdkLogger.loge("Event getAllTypes error", eventRepositoryTag, ex)
            throw TtpApi.TtpApiException.AuthApiException(ex)
        }
    }

    override suspend fun canSave(hf: EventEnvelope<out Payload>): Boolean {
        return try {
            // A configuration of any other type throws ClassCastException, which leaves as
            // UnknownApiException.
            val generalConfig = configurationHandler.get() as GeneralConfig
            val setting = generalConfig.events.firstOrNull { it.eventType == hf.sessionId }
            // A setting whose eventType equals the envelope's sessionId overrides the envelope's
            // metadata as the strategy.
            val strategy = setting?.reportingFrequency ?: hf.metadata
            when (strategy) {
                is SamplingStrategy.Always -> true
                is SamplingStrategy.Never -> false
                SamplingStrategy.Once -> {
                    // Once allows saving only while no sent record exists for the sessionId.
                    sentEventDao.getById(hf.sessionId) == null
                }
                is SamplingStrategy.Sample -> {
                    // nextInt(size) returns 0 until size minus 1, so the chance is one in size;
                    // with size 4 about a quarter of calls pass.
                    secureRandom.nextInt(strategy.size) == 0
                }
                is SamplingStrategy.Timed -> {
                    val event = sentEventDao.getById(hf.sessionId)

                    if (event == null) {
                        true
                    } else {
                        val currentTimeMs = hf.createdAt.time

                        // The time is measured from the envelope's createdAt, and the comparison
                        // is strict: with lastSentDate 1000 and duration 500, createdAt 1500 is
                        // rejected and 1501 is allowed.
                        event.lastSentDate + strategy.duration < currentTimeMs
                    }
                }
            }
        } catch (ex: Throwable) {
            SdkLogger.loge("Error while verifying if the event is valid", eventRepositoryTag, ex)
            throw TtpApi.TtpApiException.UnknownApiException(ex)
        }
    }

    override suspend fun save(hf: EventEnvelope<out Payload>) {
        try {
            // No sampling check happens here, so callers must call canSave first if they want it
            // applied.
            eventDao.insert(hf.toDbEvent())
        } catch (ex: Throwable) {
            SdkLogger.loge("Event add error", eventRepositoryTag, ex)
            throw TtpApi.TtpApiException.IoApiException(ex)
        }
    }

    /**
     * A null from the registry means no factory matches the row's data.
     */
    private fun DBEvent.toTtpEvent(): EventEnvelope<out Payload> {
        return eventsRegistry.createEnvelope(this)
            ?: throw IllegalStateException("TtpEvent factory not found")
    }
}
