/*
 * Defers serialization: each invoke applies name to src again and wraps the resulting String in a
 * Gson JsonPrimitive.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import com.google.gson.JsonPrimitive
import kotlin.jvm.functions.Function0

internal class SerializerInvoker(
    private val name: (Any) -> String,
    private val src: Any,
) : Function0<JsonPrimitive> {
    override fun invoke(): JsonPrimitive = JsonPrimitive(name.invoke(src))
}
