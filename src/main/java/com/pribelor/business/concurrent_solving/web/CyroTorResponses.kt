package com.pribelor.business.concurrent_solving.web

import org.json.JSONObject

internal class ResponseDataReader(
    private val dataMap: Map<String, String>,
    dataString: String,
) {
    /**
     * A blank or unparsable "data" entry leaves dataJson null, so lookups fall through to the raw
     * JSON.
     */
    private val dataJson = dataMap["data"]?.takeIf { it.isNotBlank() }?.let(::parseJsonOrNull)
    private val rawJson = parseJsonOrNull(dataString)

    // Looks each key up in the map, the parsed "data" entry, the raw JSON and its "data" object, in that order.
    fun firstNonBlankValue(vararg keys: String): String? = keys.firstNotNullOfOrNull { key ->
        dataMap[key]?.takeIf { it.isNotBlank() }
            ?: dataJson?.optNonBlankString(key)
            ?: rawJson?.optNonBlankString(key)
            ?: rawJson?.optJSONObject("data")?.optNonBlankString(key)
    }

    private fun JSONObject.optNonBlankString(key: String): String? {
        val value = opt(key) ?: return null
        // JSON null turns into the text "null" here and is treated as absent; numbers and booleans
        // come back as their text.
        return value.toString().takeIf { it.isNotBlank() && it != "null" }
    }

    companion object {
        private fun parseJsonOrNull(raw: String): JSONObject? = runCatching { JSONObject(raw) }.getOrNull()
    }
}
