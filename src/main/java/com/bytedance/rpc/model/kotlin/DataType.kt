/*
 * Defines data kinds keyed by codes 1 to 4, each equal to its NameAlias string, with findByValue
 * reversing a code to its constant.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

/**
 * 数据类型选项，包含：
 * TEXT(json中使用 1 表示)：文本
 * IMAGE(json中使用 2 表示)：图片
 * FILE(json中使用 3 表示)：文件
 * TEXT_AND_IMAGE(json中使用 4 表示)：文本+图片
 */
@RpcKeep
enum class DataType(val value: Int) {

    @NameAlias(value = "1")
    TEXT(1),

    @NameAlias(value = "2")
    IMAGE(2),

    @NameAlias(value = "3")
    FILE(3),

    @NameAlias(value = "4")
    TEXT_AND_IMAGE(4);

    companion object {
        @JvmStatic
        fun findByValue(value: Int): DataType? {
            // There is no constant for 0, so findByValue(0) returns null, unlike ConnectionMsgType
            // and ControlAction, where 0 maps to an unknown constant.
            return when (value) {
                1 -> TEXT
                2 -> IMAGE
                3 -> FILE
                4 -> TEXT_AND_IMAGE
                else -> null
            }
        }
    }
}
