package com.bytedance.privacy.dispatch.api.monitor

/**
 * A request of the boot phase and the CDN region its response came from; a region other than the
 * app's store region is reported as boot traffic that went the wrong way.
 */
data class BootDispatchBean(
    val host: String,
    val path: String,
    val urlNoQuery: String,
    val regionStr: String,
    val cdnRegionStr: String
)
