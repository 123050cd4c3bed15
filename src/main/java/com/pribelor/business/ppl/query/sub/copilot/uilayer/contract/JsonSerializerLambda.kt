/*
 * Defers JSON serialization: each invoke applies the name function to the captured value and wraps
 * the resulting string in a JsonPrimitive.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import com.google.gson.JsonPrimitive

internal class JsonSerializerLambda(
    private val name: (Any?) -> String,
    private val src: Any?
) : () -> JsonPrimitive {
    override fun invoke(): JsonPrimitive {
        return JsonPrimitive(this.name(src))
    }
}
