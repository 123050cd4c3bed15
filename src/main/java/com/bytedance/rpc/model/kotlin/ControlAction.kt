/*
 * Lists control actions with Int codes 0 to 3, each equal to its NameAlias string; findByValue
 * maps a code to its action.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

/**
 * 控制请求中的action选项，包含：
 * Unknown、Continue、Restart、Start
 */
@RpcKeep
enum class ControlAction(val value: Int) {
    @NameAlias("0")
    Unknown(0),

    @NameAlias("1")
    Continue(1),

    @NameAlias("2")
    Restart(2),

    @NameAlias("3")
    Start(3);

    companion object {
        @JvmStatic
        fun findByValue(value: Int): ControlAction? {
            // Any code other than 0..3, such as -1 or 4, yields null, while 0 yields Unknown.
            return when (value) {
                1 -> Continue
                2 -> Restart
                3 -> Start
                0 -> Unknown
                else -> null
            }
        }
    }

}
