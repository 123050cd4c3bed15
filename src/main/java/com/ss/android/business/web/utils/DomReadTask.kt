/*
 * Turns a JSON text read from a web page into one image source per requested key and resumes a
 * waiting coroutine with that list. Blank, "null" or unparsable input gives empty sources, so the
 * list always has one entry per key.
 */
package com.ss.android.business.web.utils

import kotlinx.coroutines.CancellableContinuation
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.resume

class DomReadTask(
    val continuation: CancellableContinuation<List<WebDomReader.SvgGenerationImageSource>>,
    val itemsJson: String?,
    val keys: List<String>,
) : Runnable {

    override fun run() {
        // A cancelled waiter gets no result, and no parsing is done.
        if (!continuation.isActive) {
            return
        }

        // A value wrapped in quotes is a JSON-encoded string (escaped inner quotes); unescape it.
        val decoded = itemsJson?.let { raw ->
            if (raw.isBlank() || raw == "null") null
            else try {
                when {
                    // Wrapping it in brackets lets the JSON parser unescape it, and element 0 is
                    // then the inner text.
                    raw.startsWith("\"") && raw.endsWith("\"") ->
                        org.json.JSONArray("[$raw]").optString(0)
                    else -> raw
                }
            } catch (_: Exception) {
                raw
            }
        }

        val result = decoded
            ?.let {
                try {
                    val root = JSONObject(it)
                    val items = root.optJSONArray("items") ?: JSONArray()

                    // Items pair with keys by index, not by dataKey; extra items are dropped and
                    // missing ones become empty sources.
                    keys.mapIndexed { index, key ->
                        val item = items.optJSONObject(index) ?: return@mapIndexed WebDomReader.createEmptySource(key)
                        WebDomReader.SvgGenerationImageSource(
                            dataKey = item.optString("dataKey", key),
                            srcLength = item.optInt("srcLength", item.optString("src", "").length),
                            tagName = item.optString("tagName", ""),
                            exists = item.optBoolean("exists", false),
                            src = item.optString("src", ""),
                        )
                    }
                } catch (_: Exception) {
                    keys.map { WebDomReader.createEmptySource(it) }
                }
            }
            ?: keys.map { WebDomReader.createEmptySource(it) }

        continuation.resume(result)
    }
}
