/*
 * Rebuilds a uri without the given key, keeping every other parameter and its repeated values.
 */
package com.bytedance.hybrid.spark.roma.internal

import android.net.Uri

fun Uri.removeQueryParameter(key: String): Uri {
    // clearQuery drops only the query; scheme, authority, path and fragment stay.
    val newUri = buildUpon().clearQuery()
    queryParameterNames.forEach {
        if (it != key) {
            getQueryParameters(it).forEach { value -> newUri.appendQueryParameter(it, value) }
        }
    }
    return newUri.build()
}
