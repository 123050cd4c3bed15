package com.pribelor.business.concurrent_solving.web

import org.json.JSONObject

/**
 * Shared parsing and payload helpers for concurrent-solving web bridges.
 * Parsing failures become null.
 */
internal object CyroTorWebUtils {
    /**
     * Malformed input yields null instead of throwing.
     */
    fun parseJsonOrNull(raw: String): JSONObject? = runCatching { JSONObject(raw) }.getOrNull()

    fun chatStyleAbTestJson(): String =
        JSONObject()
            .put(
                "chat_style_abtest",
                JSONObject().put("group_name", "v1"),
            )
            .toString()
}
