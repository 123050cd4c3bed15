/*
 * Lists four websocket event types, each with an Int value equal to its NameAlias string, and maps
 * raw Int codes back to constants.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

@RpcKeep
enum class WebsocketEventType(
    val value: Int
) {
    @NameAlias("1")
    JOIN_ROOM(1),
    @NameAlias("2")
    LEAVE_ROOM(2),
    @NameAlias("3")
    SEND_BUFFER_EMPTY(3),
    @NameAlias("4")
    VAD_CHANGE(4);

    /**
     * findByValue returns null for any Int outside 1 to 4, so callers must handle unknown codes.
     */
    companion object {
        @JvmStatic
        fun findByValue(value: Int): WebsocketEventType? = when (value) {
            1 -> JOIN_ROOM
            2 -> LEAVE_ROOM
            3 -> SEND_BUFFER_EMPTY
            4 -> VAD_CHANGE
            else -> null
        }
    }
}
