/*
 * Immutable value grouping app name, version, ID, channel and regression-test flag.
 */
package com.jalnemex.debug

data class APPInfo(
    val appName: String ,
    val appVersion: String ,
    val appID: String ,
    val appChannel: String ,
    val isRegressionTest: Boolean ,
)
