/*
 * Invoking it wraps the result map in a JSONObject, stores it under "response" in res, and returns
 * res.
 */
package com.ss.android.business.web.utils

import org.json.JSONObject

private class GenerateResponseAction(
    private val result: HashMap<*, *>?,
    private val res: JSONObject
) : () -> JSONObject {
    override fun invoke(): JSONObject {
        val response = result?.let { JSONObject(it) }
        return res.put("response", response)
    }
}
