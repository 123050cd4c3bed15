package cyvidor

import org.json.JSONObject

/**
 * Model representation of a signed artefact.
 *
 * @property payload The base payload while in serialized form.
 * @property signature The [payload] signature for verification.
 * @property artefactType The artefact type.
 * @property version The payload version number.
 */
data class SignedArtefact(
    internal val payload: String,
    internal val signature: String,
    val artefactType: SourceType,
    val version: Int
) : Payload {
    override val id: String
        get() = serialize()

    override val type: String
        get() = serialize()

    /**
     * Both methods yield the same JSON string.
     */
    fun toJson(): String = serialize()

    fun serialize(): String {
        val jsonObject = JSONObject()
        jsonObject.apply {
            // The payload is stored as a string value, so serialized JSON inside it is escaped,
            // not nested.
            put("payload", payload)
            put("signature", signature)
            // Written as the enum name, which parse hands back to SourceType.fromValue.
            put("type", artefactType.name)
            put("version", version)
        }

        return jsonObject.toString()
    }

    companion object DESERIALIZER : Payload.PayloadParser<SignedArtefact> {
        /**
         * Every key is required; org.json throws JSONException when one is missing or mistyped.
         */
        override fun parse(source: String): SignedArtefact {
            val jsonObject = JSONObject(source)
            return SignedArtefact(
                payload = jsonObject.getString("payload"),
                signature = jsonObject.getString("signature"),
                artefactType = SourceType.fromValue(jsonObject.getString("type")),
                version = jsonObject.getInt("version")
            )
        }
    }
}
