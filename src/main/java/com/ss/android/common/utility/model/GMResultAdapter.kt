/*
 * Turns a GMResult into a JSON object tagged by a "type" field. An Ok result becomes "ok" with its
 * value under "data", an Err result becomes "error" with its failure under "error", and any other
 * value becomes "unknown". Each nested value is built in its own runSafely call with a placeholder
 * string fallback, so a payload that fails still yields a tagged object.
 */
package com.ss.android.common.utility.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.requester.RequestError
import java.lang.reflect.Type

class GMResultAdapter : JsonSerializer<GMResult<*, *>> {
    override fun serialize(
        src: GMResult<*, *>?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return runSafely(block = {
            when (src) {
                is GMResult.Ok<*, *> -> {
                    val json = JsonObject()
                    val data = src.data
                    json.addProperty("type", "ok")
                    // When this yields null, for example when there is no context, "data" holds
                    // the placeholder string instead.
                    json.add("data",
                        runSafely(block = { context?.serialize(data) }, null) ?: JsonPrimitive("serialize OK error"))
                    json
                }
                is GMResult.Err<*, *> -> {
                    val json = JsonObject()
                    val error = src.error
                    json.addProperty("type", "error")
                    // A RequestError is written as its describe() text, so BizCode(404, null)
                    // becomes "[BizCode] 404 null". Any other error type goes through the context
                    // like ordinary data.
                    json.add("error",
                        runSafely(block = {
                            when (error) {
                                is RequestError -> JsonPrimitive(
                                    error.describe()
                                )
                                else -> {
                                    context?.serialize(error)
                                }
                            }
                        }, null) ?: JsonPrimitive("serialize Error error"))
                    json
                }
                else -> {
                    // A null src also lands here and gives {"type":"unknown"}.
                    val json = JsonObject()
                    json.addProperty("type", "unknown")
                    json
                }
            }
        }, null) ?: JsonPrimitive("serialize error")
    }
}
