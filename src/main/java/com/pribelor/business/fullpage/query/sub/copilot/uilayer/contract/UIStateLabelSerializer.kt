/*
 * Gson serializer that writes each value of T as one JSON string primitive holding the label
 * function's result. The function gets the value as passed, which may be null. If runOrDefault
 * yields null instead of a primitive, the output is the string "Error", so serialize never returns
 * null.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ss.android.common.utility.extension.runOrDefault
import java.lang.reflect.Type

class UIStateLabelSerializer <T>(val name: (T?) -> String): JsonSerializer<T>{
    /**
     * typeOfSrc and context are ignored; only the label of src is written.
     */
    override fun serialize(
        src: T?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = runOrDefault(
        task = {
            JsonPrimitive(name(src))
        },
        default = null
    ) ?: JsonPrimitive("Error")
}
