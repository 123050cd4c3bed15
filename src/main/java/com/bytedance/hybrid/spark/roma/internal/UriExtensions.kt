package com.bytedance.hybrid.spark.roma.internal

import android.net.Uri

/**
 * Repeated keys keep only their first value, because each name is re-added once.
 */
fun Uri.removeQueryParameter(key: String): Uri {
    val newUri = buildUpon().clearQuery()
    queryParameterNames.forEach {
        if (it != key) {
            newUri.appendQueryParameter(it, getQueryParameter(it))
        }
    }
    return newUri.build()
}
