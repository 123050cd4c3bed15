/*
 * Declares suspending operations over event envelopes: listing names, checking registration by
 * UUID, querying and counting by event type, saving, and checking whether an envelope can be
 * saved, plus a sealed family of exceptions for failures.
 */
package cyvidor

import java.util.UUID

/**
 * Each call suspends and reports failures through the TtpApiException subtype named in its
 * annotation.
 */
interface TtpApi {

    @Throws(TtpApiException.AuthApiException::class)
    suspend fun listNames(): List<String>

    @Throws(TtpApiException.IoApiException::class)
    suspend fun isRegistered(id: UUID): Boolean

    /** query for all events with given type */
    @Throws(TtpApiException.ServerApiException::class)
    suspend fun getByType(type: String, limit: Int = Int.MAX_VALUE): List<EventEnvelope<out Payload>>

    @Throws(TtpApiException.NotFoundApiException::class)
    suspend fun getCount(eventType: String): Int

    suspend fun save(event: EventEnvelope<out Payload>)

    suspend fun canSave(event: EventEnvelope<out Payload>): Boolean

    /**
     * Keeps only the wrapped throwable's message, passed to SdkException; because the class is
     * sealed, a when over the six subtypes can be exhaustive.
     */
    sealed class TtpApiException(e: Throwable) : SdkException(e.message) {
        class TimeoutApiException(throwable: Throwable) : TtpApiException(throwable)
        class ServerApiException(throwable: Throwable) : TtpApiException(throwable)
        class AuthApiException(throwable: Throwable) : TtpApiException(throwable)
        class NotFoundApiException(throwable: Throwable) : TtpApiException(throwable)
        class IoApiException(throwable: Throwable) : TtpApiException(throwable)
        class UnknownApiException(throwable: Throwable) : TtpApiException(throwable)
    }
}
