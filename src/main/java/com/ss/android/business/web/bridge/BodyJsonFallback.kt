/*
 * Turns any parse failure into an empty JSON object and drops the error.
 */
package com.ss.android.business.web.bridge

import org.json.JSONObject

object BodyJsonFallback : (Throwable) -> JSONObject {
    override fun invoke(parseError: Throwable): JSONObject = JSONObject()
}
