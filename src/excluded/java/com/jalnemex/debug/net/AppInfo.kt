package com.jalnemex.debug.net

import g30.b_2

/**
 * Only platform has a default. The nullable fields may be sent as null.
 */
data class AppInfo(
    @b_2("app_version") val appVersion: String,
    @b_2("app_name") val appName: String,
    @b_2("app_id") val appID: String,
    @b_2("platform") val platform: String = "android",
    @b_2("sandbox_version") val sandboxVersion: String,
    @b_2("app_channel") val appChannel: String?,
    @b_2("is_regression_test") val isRegressionTest: Boolean?,
    @b_2("store_region") val storeRegion: String?,
)
