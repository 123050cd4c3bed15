/*
 * Derives a key string from a URL: parseUri turns any string into a Uri, stripQuery drops its
 * query part, and getResourceKey combines both.
 */
package com.bytedance.lynx.hybrid.util

import android.net.Uri
import com.bytedance.forest.utils.LoaderUtils

/**
 * Any exception thrown by Uri.parse falls back to Uri.EMPTY.
 */
fun parseUri(url: String?) = runCatching { Uri.parse(url) }.getOrDefault(Uri.EMPTY)

fun Uri.stripQuery() = if(isHierarchical) runCatching { buildUpon().clearQuery().toString() }.getOrDefault(toString()) else toString()

// Prefers a nested "url"/"surl" parameter; otherwise builds the key from channel and bundle.
fun getResourceKey(url: String?): String {
    val uri = parseUri(url)
    uri.run {
        // The url parameter wins over surl, which is read only when url is absent.
        var url = getQueryParameter("url")
        if (url == null) {
            url = getQueryParameter("surl")
        }
        return if (LoaderUtils.e(url)) parseUri(url).stripQuery()
        else "lynxview://${getQueryParameter("channel")}/${getQueryParameter("bundle")}"
    }
}
