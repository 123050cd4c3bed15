/*
 * Turns a network sandbox error event into a DfidCheckRecord and hands it to SandboxController.
 * The event's scene picks the channel and status. Host, path and network type go into the detail
 * map first, and scenes other than the four AG and third-party ones are dropped before anything is
 * built.
 */
package com.bytedance.privacy.debug.sandbox

import com.bytedance.privacy.sandbox.api.report.EventSceneEnum
import com.bytedance.privacy.sandbox.channel.network.NetworkErrorEvent

object NetworkController {
    /**
     * 处理网络事件上报
     */
    fun handleNetworkErrorEvent(event: NetworkErrorEvent) {
        var channel: RecordChannel
        var status: RecordStatus
        val content = linkedMapOf(
            "Host" to event.host,
            "Path" to event.path,
            "Network Type" to event.networkType
        )

        // INTERCEPT scenes map to REQUEST_ESCAPE and BLOCK scenes to CHECK_FAILED; only the AG
        // scenes add Source Host, which lands after the three shared keys.
        when (event.scene) {
            EventSceneEnum.AG_NETWORK_INTERCEPT,
            EventSceneEnum.AG_NETWORK_BLOCK -> {
                channel = RecordChannel.AG_NETWORK
                status = if (event.scene == EventSceneEnum.AG_NETWORK_INTERCEPT) RecordStatus.REQUEST_ESCAPE else RecordStatus.CHECK_FAILED
                content["Source Host"] = event.sourceHost
            }
            EventSceneEnum.THIRD_PARTY_NETWORK_INTERCEPT,
            EventSceneEnum.THIRD_PARTY_NETWORK_BLOCK -> {
                channel = RecordChannel.THIRD_PARTY_NETWORK
                status = if (event.scene == EventSceneEnum.THIRD_PARTY_NETWORK_INTERCEPT) RecordStatus.REQUEST_ESCAPE else RecordStatus.CHECK_FAILED
            }
            else -> {
                return
            }
        }
        // Only CHECK_FAILED, that is the two BLOCK scenes, is stored, so intercept scenes leave no
        // record.
        if (status == RecordStatus.CHECK_FAILED) {
            SandboxController.addDFIDCheckRecord(
                DfidCheckRecord(
                    dfid = event.dfid,
                    channel = channel,
                    status = status,
                    statusCode = event.statusCode,
                    content = content
                )
            )
        }

    }
}
