package cyvidor

import java.util.Date
import java.util.UUID

/**
 * Event wrapper around a Payload, with identity, session and device details.
 */
interface EventEnvelope<T : Payload> {
    val id: UUID

    val category: String

    val metadata: SamplingStrategy

    val sessionId: String

    val payload: T

    val deviceId: String

    val appVersion: String

    val createdAt: Date

    companion object

    object EventHeaders {
        /**
         * Reads the code from the payload id.
         */
        @JvmStatic
        fun <T : Payload> EventEnvelope<T>.extractCode(): String = payload.id

        /**
         * Reads the name from the payload type.
         */
        @JvmStatic
        fun <T : Payload> EventEnvelope<T>.extractName(): String = payload.type

        /**
         * Ignores the envelope and always returns "android".
         */
        @JvmStatic
        fun <T : Payload> EventEnvelope<T>.platformName(): String = "android"
    }
}
