/*
 * Enum of four wait kinds whose Int value matches each constant's string alias.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

@RpcKeep
enum class WaitType(val value: Int) {
    @NameAlias("0")
    Default(0),

    @NameAlias("1")
    RoundEndWait(1),

    @NameAlias("2")
    UserInitiativeWait(2),

    @NameAlias("3")
    NotYesNoAnswerWait(3);

    companion object {
        @JvmStatic
        fun findByValue(value: Int): WaitType? {
            // Maps a raw Int back to its constant, so findByValue(2) gives UserInitiativeWait,
            // while any value outside 0 to 3 yields null.
            return when (value) {
                0 -> Default
                1 -> RoundEndWait
                2 -> UserInitiativeWait
                3 -> NotYesNoAnswerWait
                else -> null
            }
        }
    }
}
