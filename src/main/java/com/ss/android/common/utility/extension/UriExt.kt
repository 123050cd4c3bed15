/*
 * Adds Uri helpers that read a query parameter or set carrier_region. They work by rebuilding the
 * query string.
 */
package com.ss.android.common.utility.extension

import android.net.Uri

fun Uri.getQueryParameterOrNull(key: String): String? {
    return runSafely({ getQueryParameter(key) }, null)
}

/**
 * 给 URL 设置 carrier_region 参数字段，已存在则替换，否则追加
 * @param value carrier_region 参数的值
 */
fun Uri.withCarrierRegion(value: String): Uri {
    val new = buildUpon()
    new.clearQuery()
    var added = false
    // Example: "?a=1&carrier_region=x&a=2" becomes "a=1&a=2&carrier_region=v". Each name is taken
    // once in its first order, and all its values are copied. Several carrier_region values become
    // one.
    for (it in queryParameterNames) {
        if (it == "carrier_region") {
            added = true
            new.appendQueryParameter("carrier_region", value)
        } else {
            getQueryParameters(it).forEach { value -> new.appendQueryParameter(it, value) }
        }
    }
    if (!added) {
        new.appendQueryParameter("carrier_region", value)
    }
    return new.build()
}
