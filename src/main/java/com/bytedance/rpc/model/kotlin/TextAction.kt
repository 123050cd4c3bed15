/*
 * Gives each text action an integer code from 1 to 3, and findByValue turns a code back into its
 * action.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

@RpcKeep
enum class TextAction(val value: Int) {
    @NameAlias("1") APPEND(1), // 追加
    @NameAlias("2") REPLACE(2), // 替换
    @NameAlias("3") CLEAR(3), // 清空
    ;

    companion object {
        @JvmStatic
        fun findByValue(value: Int): TextAction? {
            // There is no code 0 here, so 0 or any code above 3 yields null.
            return when (value) {
                1 -> APPEND
                2 -> REPLACE
                3 -> CLEAR
                else -> null
            }
        }
    }
}
