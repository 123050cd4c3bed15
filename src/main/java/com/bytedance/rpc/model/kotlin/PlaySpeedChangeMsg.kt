/*
 * Serializable message with an optional play speed; playSpeed defaults to null, so it can be built
 * without arguments.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable
import app.binding3.NameAlias

@RpcKeep
data class PlaySpeedChangeMsg(
    @NameAlias("play_speed")
    var playSpeed: Double? = null,
) : Serializable
