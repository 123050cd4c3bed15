/*
 * Holds the details of one failed network request, such as scene, host, path, network type, flow
 * id and HTTP status code.
 */
package com.bytedance.privacy.sandbox.channel.network

import com.bytedance.privacy.sandbox.api.report.EventSceneEnum

data class NetworkErrorEvent(
    val scene: EventSceneEnum,
    val sourceHost: String,
    val host: String,
    val path: String,
    val urlNoQuery: String,
    val networkType: String,
    val isDynamic: Boolean,
    val webviewPage: String,
    val dfid: String,
    val statusCode: Int,
)
