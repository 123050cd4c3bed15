/*
 * Parses the stored body text into a new JSON object on each call, and throws on malformed text.
 */
package com.ss.android.business.web.bridge

import org.json.JSONObject

class BodyJsonParser(
    private val rawBody: String,
) : () -> JSONObject {
    override fun invoke(): JSONObject = JSONObject(rawBody)
}
