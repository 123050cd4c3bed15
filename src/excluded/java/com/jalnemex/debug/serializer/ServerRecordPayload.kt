/*
 * Holds the outer record written by serializers: description, metadata and the payload as JSON
 * text, parsed back with Gson.
 */
package com.jalnemex.debug.serializer

import com.google.gson.reflect.TypeToken
import com.jalnemex.debug.gson
import java.util.LinkedHashMap

data class ServerRecordPayload(
    val description: String?,
    val metadata: Map<String, String>,
    val payload: String
) {
    companion object {
        /**
         * Returns null when Gson yields null or throws. With addTestCaseFlag true (the default),
         * metadata is copied into an insertion-ordered map and "isTestCase" is set to "1",
         * replacing any existing value, so {"a":"x"} becomes {"a":"x","isTestCase":"1"}.
         */
        fun fromJson(string: String, addTestCaseFlag: Boolean = true): ServerRecordPayload? {
            return try {
                val payload = gson.fromJson<ServerRecordPayload>(
                    string,
                    object : TypeToken<ServerRecordPayload>() {}.type
                )
                if (payload == null) {
                    null
                } else if (addTestCaseFlag) {
                    val metadata = LinkedHashMap<String, String>()
                    metadata.putAll(payload.metadata)
                    metadata["isTestCase"] = 1.toString()
                    ServerRecordPayload(payload.description, metadata, payload.payload)
                } else {
                    payload
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
