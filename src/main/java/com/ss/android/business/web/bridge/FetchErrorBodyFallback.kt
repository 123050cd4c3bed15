/*
 * Maps any Throwable to a new empty JSONObject and ignores the error itself.
 */
package com.ss.android.business.web.bridge

import org.json.JSONObject

object FetchErrorBodyFallback : (Throwable) -> JSONObject {
    override fun invoke(error: Throwable): JSONObject {
        return JSONObject()
    }
}
