/*
 * Gson payload describing the client app, sent under the "app" key of PullServerTestCaseRequest.
 */
package com.jalnemex.debug.net

import com.google.gson.annotations.SerializedName

/**
 * platform defaults to "android"; channel, regression flag and store region are nullable.
 */
data class AppInfo(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("app_name") val appName: String,
    @SerializedName("app_id") val appID: String,
    @SerializedName("platform") val platform: String = "android",
    @SerializedName("sandbox_version") val sandboxVersion: String,
    @SerializedName("app_channel") val appChannel: String?,
    @SerializedName("is_regression_test") val isRegressionTest: Boolean?,
    @SerializedName("store_region") val storeRegion: String?,
)
