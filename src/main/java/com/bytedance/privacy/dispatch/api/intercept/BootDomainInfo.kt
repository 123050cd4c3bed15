package com.bytedance.privacy.dispatch.api.intercept

/**
 * A request seen while the dispatch state was still the boot state: its domain and path, the
 * milliseconds since the boot interceptor was created, and its order among the collected ones.
 */
data class BootDomainInfo(
    val tncDomain: String,
    val path: String,
    val time: Long,
    val count: Long
)
