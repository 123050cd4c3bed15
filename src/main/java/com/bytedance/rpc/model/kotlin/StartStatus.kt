/*
 * Lists three start outcomes with codes 1 to 3 and maps a code back to its constant.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

@RpcKeep
enum class StartStatus(val value: Int) {
    @NameAlias("1")
    SUCCESS(1),
    @NameAlias("2")
    PARTIAL_SUCCESS(2),
    @NameAlias("3")
    FAILURE(3);

    companion object {
        /**
         * Codes outside 1..3 give null, for example findByValue(0).
         */
        @JvmStatic
        fun findByValue(value: Int) = when(value) {
            1 -> SUCCESS
            2 -> PARTIAL_SUCCESS
            3 -> FAILURE
            else -> null
        }
    }
}
