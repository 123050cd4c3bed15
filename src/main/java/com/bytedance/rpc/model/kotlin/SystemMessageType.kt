/*
 * Enumerates the system signaling kinds, each with an integer code that is repeated as text in its
 * NameAlias, and findByValue maps a code back to its constant.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

// 系统信令类型
@RpcKeep
enum class SystemMessageType(val value: Int) {
    @NameAlias("0") UNKNOWN(0),
    @NameAlias("1") CONNECT_REQUEST(1),
    @NameAlias("2") CONNECT_RESPONSE(2),
    @NameAlias("3") EVENT_REQ(3),
    @NameAlias("4") EVENT_RESP(4),
    ;

    companion object {
        @JvmStatic
        fun findByValue(value: Int): SystemMessageType? {
            // Codes outside 0 to 4 return null rather than UNKNOWN, so callers must handle null
            // apart from an explicit 0.
            return when (value) {
                0 -> UNKNOWN
                1 -> CONNECT_REQUEST
                2 -> CONNECT_RESPONSE
                3 -> EVENT_REQ
                4 -> EVENT_RESP
                else -> null
            }
        }
    }
}
