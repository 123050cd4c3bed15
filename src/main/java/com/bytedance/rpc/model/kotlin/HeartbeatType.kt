/*
 * Enum of two heartbeat kinds, each bound to an integer code that matches its string NameAlias.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import app.binding3.NameAlias

@RpcKeep
enum class HeartbeatType(val value: Int) {
    @NameAlias("1") PING(1),
    @NameAlias("2") PONG(2);
    companion object {
        @JvmStatic
        fun findByValue(value: Int): HeartbeatType? = when(value) {
            1 -> PING
            2 -> PONG
        else -> null
    }
}
}
