/*
 * Immutable value holder for one captured native network request, carrying the URL in string and
 * parsed form, domains before and after TNC, headers and hybrid origin fields.
 */
package com.bytedance.helios.network

import java.net.URL

data class NativeNetworkEvent(
    val triggerId: String,
    val taskId: String?,
    val urlObj: URL?,
    val url: String,
    val domainBeforeTnc: String,
    val domainAfterTnc: String,
    val path: String?,
    val calPath: String?,
    val header: Map<String, String>?,
    val dfid: String?,
    val eventSource: String,
    val hybridOriginUrl: String?,
    val hybridOriginDomain: String?,
    val hybridChannel: String?,
    val dynamicCdnDomain: String?
)
