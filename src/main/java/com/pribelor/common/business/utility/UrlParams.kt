/*
 * Collects query parameters from URLs into one shared, thread-safe map, where a later URL
 * overwrites the value of an existing key.
 */
package com.pribelor.common.business.utility

import android.net.Uri
import java.util.concurrent.ConcurrentHashMap
import logging.Logger

object UrlParams {

    // Query parameters collected from recorded URLs, keyed by name
    val paramCache = ConcurrentHashMap<String, String>()

    fun recordParamsFromUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            // Blank names are skipped, and for a repeated key the first value is stored, so
            // ?a=1&a=2 records "1".
            val paramKeys = uri.queryParameterNames.filter(String::isNotBlank)
            for (paramKey in paramKeys) {
                uri.getQueryParameter(paramKey)?.let { paramValue ->
                    paramCache[paramKey] = paramValue
                }
            }
        } catch (e: Exception) {
            // A failure partway through leaves the parameters already stored from this URL in
            // place.
            Logger.e("recordParamsFromUrl: ", "Exception: ", e)
        }
    }
}
