/*
 * Returns the response body of the captured NetworkApiEvent as a String.
 */
package com.bytedance.helios.network

import app.network.event.NetworkApiEvent

internal class ResponseBodyString(private val item: Any?) : () -> Any {
    override fun invoke(): Any {
        // Concatenating with "" turns a null body into the text "null"; a null or non-event item
        // throws.
        return ("" + (item as NetworkApiEvent).getResponseBody())
    }
}
