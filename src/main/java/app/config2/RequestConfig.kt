/*
 * Carries a bid plus request options; defaults are async and cache-only on, needPage 1, no
 * resourceConfig.
 */
package app.config2

import org.json.JSONObject

data class RequestConfig(
        val bid: String,
        val requestAsync: Boolean = true,
        val cacheOnly: Boolean = true,
        val dataOrigin: Int = 0,
        val dataType: Int = 0,
        val needPage: Int = 1,
        val resourceConfig: JSONObject? = null
)
