/*
 * Parses the stored body text as JSON; a null body throws NullPointerException.
 */
package com.ss.android.business.web.bridge

import org.json.JSONObject

class ParseBodyJson(
    private val bodyString: String?,
) : () -> JSONObject {
    override fun invoke(): JSONObject {
        return JSONObject(bodyString!!)
    }
}
