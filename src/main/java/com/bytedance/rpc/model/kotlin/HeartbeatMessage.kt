/*
 * Serializable heartbeat record of a timestamp, a sequence number and a HeartbeatType, each field
 * tagged with a NameAlias key.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable
import app.binding3.NameAlias

@RpcKeep
data class HeartbeatMessage(
    @NameAlias("timestamp")
    var timestamp: Long,
    @NameAlias("sequence")
    var sequence: Int,
    @NameAlias("type")
    var type: HeartbeatType
) : Serializable
