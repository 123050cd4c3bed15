// Stand-in for the account (sign-in) SDK's URL type (outside SDK, not served by any registry): a
// URL split into scheme, host, port, the SDK's MutablePath and MutableQuery and fragment; its host
// and query change, and it is written back encoded.
package com.bytedance.sdk.account.network.utils

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class MutableUrl private constructor(private val url: HttpUrl) {
    private var host: String = url.host
    val path = MutablePath().apply { resolvePath(url.encodedPath, 0, url.encodedPath.length) }
    val query = MutableQuery().apply { resetEncodeQuery(url.encodedQuery) }

    fun setHost(host: String): MutableUrl {
        this.host = host
        return this
    }

    fun generateEncodedUrl(): String = StringBuilder().apply {
        append(url.scheme).append("://").append(host)
        if (url.port != HttpUrl.defaultPort(url.scheme)) append(':').append(url.port)
        path.encode(this)
        query.encode(this)
        url.encodedFragment?.let { append('#').append(it) }
    }.toString()

    companion object {
        @JvmStatic
        fun parseUrl(url: String): MutableUrl = MutableUrl(url.toHttpUrl())
    }
}
