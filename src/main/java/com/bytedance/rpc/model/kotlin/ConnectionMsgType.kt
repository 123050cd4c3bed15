/*
 * Enumerates connection message kinds, each with an Int code that equals its NameAlias string;
 * findByValue turns a code back into its constant.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

@RpcKeep
enum class ConnectionMsgType(val value: Int) {

    @NameAlias(value = "0")

    UNKNOWN(0),

    @NameAlias(value = "1")
    CONNECT_REQ(1),

    @NameAlias(value = "2")
    CONNECT_RESP(2),

    @NameAlias(value = "3")
    DISCONNECT_REQ(3),

    @NameAlias(value = "4")
    DISCONNECT_RESP(4),

    @NameAlias(value = "5")
    RECONNECT_REQ(5),

    @NameAlias(value = "6")
    RECONNECT_RESP(6),

    @NameAlias(value = "7")
    KEEPALIVE_REQ(7),

    @NameAlias(value = "8")
    KEEPALIVE_RESP(8);

    companion object {
        @JvmStatic
        fun findByValue(value: Int): ConnectionMsgType? {
            // Codes outside 0..8 give null rather than an exception, so findByValue(9) returns
            // null and callers must handle it.
            return when (value) {
                1 -> CONNECT_REQ
                2 -> CONNECT_RESP
                3 -> DISCONNECT_REQ
                4 -> DISCONNECT_RESP
                5 -> RECONNECT_REQ
                6 -> RECONNECT_RESP
                7 -> KEEPALIVE_REQ
                8 -> KEEPALIVE_RESP
                // 0 is matched last but still maps to UNKNOWN, so findByValue(0) returns UNKNOWN,
                // not null.
                0 -> UNKNOWN
                else -> null
            }
        }
    }
}
