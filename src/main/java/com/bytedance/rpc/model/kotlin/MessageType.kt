/*
 * Enum of six message categories, each bound to an integer code from 0 to 5 that matches its
 * string NameAlias.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import app.binding3.NameAlias

@RpcKeep
enum class MessageType(val value: Int) {
    @NameAlias("0") UNKNOWN(0),
    @NameAlias("1") SYSTEM(1),
    @NameAlias("2") SIGNAL(2),
    @NameAlias("3") AUDIO(3),
    @NameAlias("4") VIDEO(4),
    @NameAlias("5") HEARTBEAT(5);
    companion object {
        @JvmStatic
        fun findByValue(value: Int): MessageType? = when(value) {
            0 -> UNKNOWN
            1 -> SYSTEM
            2 -> SIGNAL
            3 -> AUDIO
            4 -> VIDEO
            5 -> HEARTBEAT
        else -> null
    }
}
}
