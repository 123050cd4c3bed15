/*
 * Gson serializer that writes any value as a JSON string primitive, by applying the supplied name
 * extension and calling toString on its result.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ss.android.common.utility.extension.tryOrNull

import java.lang.reflect.Type

class UIStateJsonSerializer2(val name: Any?.() -> Any?) : JsonSerializer<Any?> {
    override fun serialize(src: Any?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // If tryOrNull yields null, the value is written as the primitive "Error" instead.
        return tryOrNull(
            block = {
                JsonPrimitive(src.name().toString())
            },
            fillOnError = null
        ) ?: JsonPrimitive("Error")
    }
}
