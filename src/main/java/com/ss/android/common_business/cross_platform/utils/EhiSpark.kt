/*
 * Helpers for Spark urls: one reads the path of the url nested in the url query parameter, the
 * other adds a query parameter only when it is absent.
 */
package com.ss.android.common_business.cross_platform.utils

import android.net.Uri
import com.ss.android.common.utility.extension.tryCatchWithHandler

fun String.getSparkInnerPath(): String {
    var path = ""
    tryCatchWithHandler({
        // For example, ?url=https%3A%2F%2Fh%2Fa%2Fb is decoded by getQueryParameter and gives the
        // path /a/b.
        val uri = Uri.parse(this)
        val innerUri = Uri.parse(uri.getQueryParameter("url"))
        path = innerUri.path ?: ""
    }, null)
    return path
}

fun Uri.appendQueryParamIfAbsent(query: String, value: String): Uri {
    return if (queryParameterNames.contains(query)) {
        this
    } else {
        buildUpon().appendQueryParameter(query, value).build()
    }
}
