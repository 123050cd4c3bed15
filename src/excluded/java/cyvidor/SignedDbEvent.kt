package cyvidor

import java.util.Date
import java.util.UUID

import org.json.JSONObject

import ttp.orbu.sdk.repository.model.DBEvent

/**
 * The sessionId, status and deviceId are the same for every event, so only id, timestamp and
 * metadata vary.
 */
class SignedDbEvent(
    override val id: UUID = UUID.randomUUID(),
    override val timestamp: Date = Date(),
    override val metadata: Metadata,
) : EventEnvelope {

    /**
     * The category is the metadata JSON, so events with equal type and version share a category.
     */
    override val category: String
        get() = metadata.id

    override val sessionId: String = "invalidSignature"

    override val status: SamplingStrategy.Always = SamplingStrategy.Always

    override val deviceId: String
        get() = "android"

    override val payload: String
        get() = metadata.toJson()

    class Metadata(
        val type: SourceType,
        val version: Int,
    ) : Payload {

        override val id: String
            get() = toJson()

        // Builds a JSON object with "signatureType" set to type.value and "version" set to the
        // number. For version 2, the version field is 2.
        override fun toJson(): String =
            JSONObject().run {
                put("signatureType", type.value)
                put("version", version)
                toString()
            }

        companion object PARSER : Payload.PayloadParser<Metadata> {

            /**
             * Throws JSONException on malformed JSON, on a missing key, or on a version that is
             * not numeric.
             */
            override fun parse(source: String): Metadata {
                val jsonPayload = JSONObject(source)
                val type = SourceType.fromValue(jsonPayload.getString("signatureType"))
                val version = jsonPayload.getInt("version")
                return Metadata(type = type, version = version)
            }
        }

        // These members give Metadata destructuring, copy, toString and value equality like a data
        // class.
        operator fun component1(): SourceType {
            return this.type
        }

        operator fun component2(): Int {
            return this.version
        }

        fun copy(type: SourceType = this.type, version: Int = this.version): Metadata {
            return Metadata(
                type = type,
                version = version
            )
        }

        override fun toString(): String {
            return "Metadata(type=$type, version=$version)"
        }

        // Uses the same two fields as equals, so equal instances hash alike.
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + version.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Metadata

            if (type != other.type) return false
            if (version != other.version) return false

            return true
        }
    }

    companion object MAPPER : DBEventMapper<SignedDbEvent> {
        /**
         * Keeps the stored id and timestamp. Errors from parsing the metadata propagate to the
         * caller.
         */
        override fun map(event: DBEvent): SignedDbEvent {
            return SignedDbEvent(
                id = event.id,
                timestamp = event.timestamp,
                metadata = Metadata.PARSER.parse(event.metadata)
            )
        }
    }
}
