/*
 * Wraps the outcome of a bundle validation (bundle path, failure reason and validation strategy)
 * as an event envelope, and rebuilds it from a stored DBEvent. The details are serialized to a
 * JSON string that serves as the payload's type and id, and also as the envelope's category and
 * appVersion. Mapping back copies the id and timestamp and parses that JSON with the nested
 * parser.
 */
package cyvidor

import java.util.Date
import java.util.UUID
import org.json.JSONObject
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationError
import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationType
import ttp.orbu.sdk.repository.model.DBEvent

/**
 * Event describing the outcome of a bundle validation.
 */
class BundleValidationEvent(
    override val id: UUID = UUID.randomUUID(),
    timestamp: Date = Date(),
    metadata: BundleValidationEvent.Metadata,
) : EventEnvelope<BundleValidationEvent.Metadata> {
    override val createdAt: Date = timestamp
    override val payload: Metadata = metadata
    override val sessionId: String = "bundleValidation" // This is a static value
    override val metadata: SamplingStrategy = SamplingStrategy.Always
    /**
     * Recomputed on every read: builds a new JSON string through Metadata.type, so category and
     * appVersion always hold the same text.
     */
    override val category: String
        get() = payload.id
    override val deviceId: String
        get() = "android"
    override val appVersion: String
        get() = payload.type

    data class Metadata(
        val bundlePath: String,
        val failureReason: GeckoValidationError,
        val validationStrategy: GeckoValidationType,
    ) : Payload {
        override val id: String
            get() = type
        /**
         * The enums are written through their value property, and parse reads them back through
         * fromLabel.
         */
        override val type: String
            get() = JSONObject().apply {
                put(KEY_BUNDLE_PATH, bundlePath)
                put(KEY_FAILURE_REASON, failureReason.value)
                put(KEY_VALIDATION_STRATEGY, validationStrategy.value)
            }.toString()

        companion object : Payload.PayloadParser<Metadata> {
            private const val KEY_BUNDLE_PATH = "bundlePath"
            private const val KEY_FAILURE_REASON = "failureReason"
            private const val KEY_VALIDATION_STRATEGY = "validationStrategy"

            // A missing key makes getString throw JSONException; an unknown label makes fromLabel
            // return null, which is turned into MessageException.
            override fun parse(source: String): Metadata {
                val json = JSONObject(source)
                val bundle = json.getString(KEY_BUNDLE_PATH)
                val failureReason = GeckoValidationError.fromLabel(json.getString(KEY_FAILURE_REASON))
                    ?: throw MessageException("Invalid GeckoValidationError label")
                val validationType = GeckoValidationType.fromLabel(json.getString(KEY_VALIDATION_STRATEGY))
                    ?: throw MessageException("Invalid Validation Strategy")
                return Metadata(bundle, failureReason, validationType)
            }
        }
    }

    companion object : DBEventMapper<BundleValidationEvent> {
        /**
         * Only id, timestamp and the metadata text are read from the DBEvent.
         */
        override fun map(event: DBEvent): BundleValidationEvent = BundleValidationEvent(
            id = event.id,
            timestamp = event.timestamp,
            metadata = Metadata.parse(event.metadata),
        )
    }

}
