/*
 * Per-request state: the URL and original headers are fixed at construction, while the remaining
 * maps and set start empty and lastUrl starts null until callers fill them.
 */
package com.bytedance.helios.network

import java.net.URL

class NetworkRequestInfo(
    val url: URL?,
    val originalHeaders: Map<String, String?>,
) {
    var lastUrl: String? = null

    val mutableHeaders = mutableMapOf<String, String?>()

    val removedHeaders = mutableSetOf<String>()

    val queryParams = mutableMapOf<String, String>()
    val formFields = mutableMapOf<String, String>()
}
