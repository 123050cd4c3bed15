/*
 * Event envelope for a signature record. Its Metadata payload holds a source type and a version
 * and serializes itself to JSON. MAPPER rebuilds events from stored DBEvent rows by parsing the
 * row's metadata string back through Metadata.PARSER. Session id, device id and sampling are the
 * same constant values for every instance.
 */
package cyvidor

import java.util.Date
import java.util.UUID

import org.json.JSONObject

import ttp.orbu.sdk.repository.model.DBEvent

class SignedDbEvent(
    override val id: UUID = UUID.randomUUID(),
    override val createdAt: Date = Date(),
    override val payload: Metadata,
) : EventEnvelope<SignedDbEvent.Metadata> {

    /**
     * payload.id returns payload.type, so category and appVersion hold the same JSON string.
     */
    override val category: String
        get() = payload.id

    override val sessionId: String = "invalidSignature"

    override val metadata: SamplingStrategy = SamplingStrategy.Always

    override val deviceId: String
        get() = "android"

    override val appVersion: String
        get() = payload.type

    class Metadata(
        val signatureType: SourceType,
        val version: Int,
    ) : Payload {

        /**
         * A getter, so each read builds a fresh JSON string.
         */
        override val id: String
            get() = type

        // Builds a JSON object with "signatureType" set to signatureType.value and "version" set to the
        // number. For version 2, the version field is 2.
        override val type: String
            get() = JSONObject().run {
                put("signatureType", signatureType.value)
                put("version", version)
                toString()
            }

        companion object PARSER : Payload.PayloadParser<Metadata> {

            /**
             * Reverses type: reads signatureType through SourceType.fromValue and version as an
             * int. JSONObject throws JSONException if either key is missing or has the wrong type.
             */
            override fun parse(source: String): Metadata {
                val jsonPayload = JSONObject(source)
                val type = SourceType.fromValue(jsonPayload.getString("signatureType"))
                val version = jsonPayload.getInt("version")
                return Metadata(signatureType = type, version = version)
            }
        }

        /**
         * These members copy data-class behaviour by hand, using the same two fields in each.
         */
        operator fun component1(): SourceType {
            return this.signatureType
        }

        operator fun component2(): Int {
            return this.version
        }

        fun copy(signatureType: SourceType = this.signatureType, version: Int = this.version): Metadata {
            return Metadata(
                signatureType = signatureType,
                version = version
            )
        }

        override fun toString(): String {
            return "Metadata(signatureType=$signatureType, version=$version)"
        }

        override fun hashCode(): Int {
            var result = signatureType.hashCode()
            // Combines the two hashes as 31 * hash(signatureType) + version.
            result = 31 * result + version.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rejects null and any other class.
            if (javaClass != other?.javaClass) return false

            other as Metadata

            if (signatureType != other.signatureType) return false
            if (version != other.version) return false

            return true
        }
    }

    companion object MAPPER : DBEventMapper<SignedDbEvent> {
        /**
         * id and createdAt come straight from the row; a malformed metadata string makes the
         * parse, and so the mapping, throw.
         */
        override fun map(event: DBEvent): SignedDbEvent {
            return SignedDbEvent(
                id = event.id,
                createdAt = event.timestamp,
                payload = Metadata.PARSER.parse(event.metadata)
            )
        }
    }
}
