package cyvidor

import java.util.UUID

/**
 * Each call suspends and reports failures through the ApiException2 subtype named in its
 * annotation.
 */
interface TtpApi {

    @Throws(ApiException2.AuthApiException::class)
    suspend fun listNames(): List<String>

    @Throws(ApiException2.IoApiException::class)
    suspend fun isRegistered(id: UUID): Boolean

    /** query for all events with given type */
    @Throws(ApiException2.ServerApiException::class)
    suspend fun getByType(type: String, limit: Int = Int.MAX_VALUE): List<EventEnvelope<out Payload>>

    @Throws(ApiException2.NotFoundApiException::class)
    suspend fun getCount(eventType: String): Int

    suspend fun save(event: EventEnvelope<out Payload>)

    suspend fun canSave(event: EventEnvelope<out Payload>): Boolean

    /**
     * Only the wrapped throwable's message is passed to SdkException, so a cause with a null
     * message gives a null message here.
     */
    sealed class ApiException2(e: Throwable) : SdkException(e.message) {
        class TimeoutApiException(throwable: Throwable) : ApiException2(throwable)
        class ServerApiException(throwable: Throwable) : ApiException2(throwable)
        class AuthApiException(throwable: Throwable) : ApiException2(throwable)
        class NotFoundApiException(throwable: Throwable) : ApiException2(throwable)
        class IoApiException(throwable: Throwable) : ApiException2(throwable)
        class UnknownApiException(throwable: Throwable) : ApiException2(throwable)
    }
}
