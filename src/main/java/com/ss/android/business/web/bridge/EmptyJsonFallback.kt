/*
 * An error handler that ignores the throwable and returns an empty JSON object instead.
 */
package com.ss.android.business.web.bridge

import org.json.JSONObject

internal object EmptyJsonFallback : (Throwable) -> JSONObject {
    override fun invoke(error: Throwable): JSONObject {
        return JSONObject()
    }
}
