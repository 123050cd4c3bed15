/*
 * Maps the two model tiers to codes 0 and 1, and findByValue maps them back.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

@RpcKeep
enum class TutorType(val value: Int) {
    @NameAlias("0") BasicModel(0),  //基础模型
    @NameAlias("1") ProModel(1),  //专业模型
    ;

    companion object {
        @JvmStatic
        fun findByValue(value: Int): TutorType? {
            // Any code other than 0 or 1 yields null, not BasicModel.
            return when (value) {
                0 -> BasicModel
                1 -> ProModel
                else -> null
            }
        }
    }
}
