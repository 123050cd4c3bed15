package cyvidor

import org.json.JSONObject

/**
 * Model representation of a signed artefact.
 *
 * @property payload The base payload while in serialized form.
 * @property signature The [payload] signature for verification.
 * @property type The artefact type.
 * @property version The payload version number.
 */
data class SignedArtefact(
    internal val payload: String,
    internal val signature: String,
    val type: SourceType,
    val version: Int
) : Payload {
    /**
     * Both methods yield the same JSON string.
     */
    override fun toJson(): String = serialize()

    override fun serialize(): String {
        val jsonObject = JSONObject()
        jsonObject.apply {
            // The payload is stored as a string value, so serialized JSON inside it is escaped,
            // not nested.
            put("payload", payload)
            put("signature", signature)
            // Written as the enum name, which parse hands back to SourceType.fromValue.
            put("type", type.name)
            put("version", version)
        }

        return jsonObject.toString()
    }

    companion object : PayloadParser<SignedArtefact> {
        /**
         * Every key is required; org.json throws JSONException when one is missing or mistyped.
         */
        override fun parse(source: String): SignedArtefact {
            val jsonObject = JSONObject(source)
            return SignedArtefact(
                payload = jsonObject.getString("payload"),
                signature = jsonObject.getString("signature"),
                type = SourceType.fromValue(jsonObject.getString("type")),
                version = jsonObject.getInt("version")
            )
        }
    }
}
