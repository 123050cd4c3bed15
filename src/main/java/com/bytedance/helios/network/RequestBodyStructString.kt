/*
 * Returns the structured request body of the captured NetworkApiEvent as a String.
 */
package com.bytedance.helios.network

import app.network.event.NetworkApiEvent

internal class RequestBodyStructString(private val item: Any?) : () -> Any {
    override fun invoke(): Any {
        // Concatenating with "" turns a null value into the text "null"; a null or non-event item
        // throws.
        return ("" + (item as NetworkApiEvent).getRequestBodyStruct())
    }
}
