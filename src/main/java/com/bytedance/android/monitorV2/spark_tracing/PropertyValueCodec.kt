package com.bytedance.android.monitorV2.spark_tracing

import java.util.Locale

/**
 * 简要说明：属性值在 Java 与 Native 之间的编码/解码与基础辅助。
 *
 * 核心功能：
 * - 编码规则：根据值的运行时类型注入前缀标记（__st_string/__st_number/__st_bool）。
 * - 解码规则：解析前缀标记回到 Java 对象（String/Number/Boolean）。
 * - 键名规范：将 "." 统一替换为 "_"。
 * - desc：生成对象摘要（类名大写+identityHashCode）。
 *
 * 空值约定：
 * - 编码入参可为 null；返回编码串（当前实现不返回 null）。
 * - 解码入参可能为 null；返回 null 表示无法解析或类型不识别。
 *
 * 编码规则（前缀）：
 * - String → "__st_string;${value}"
 * - Number → "__st_number;${value}"
 * - Boolean → "__st_bool;${value}"
 */
object PropertyValueCodec {
    /**
     * 将 "." 替换为 "_"，规范化属性键。
     */
    fun sanitizeKey(key: String) = key.replace(".", "_")

    /**
     * 为不同类型的值添加类型前缀：
     * - String → "__st_string;${value}"
     * - Number → "__st_number;${value}"
     * - Boolean → "__st_bool;${value}"
     * 对不支持的类型返回空串。
     */
    fun encodeValue(value: Any?): String {
        // Numbers use the runtime type's toString: Int 3 gives "__st_number;3" and Double 3.0
        // gives "__st_number;3.0", and both decode as Double 3.0. Null encodes like any
        // unsupported type.
        return when (value) {
            is String -> "__st_string;$value"
            is Number -> "__st_number;$value"
            is Boolean -> "__st_bool;$value"
            else -> ""
        }
    }

    /**
     * 解析带类型前缀的字符串并恢复为 Java 原始类型。
     * 解析规则：
     * - __st_string 前缀 → String
     * - __st_number 前缀 → Double（若可转换）
     * - __st_bool 前缀 → Boolean（"true"/"false"）
     * 未匹配任何前缀返回 null。
     */
    fun parseValue(value: String?): Any? {
        if (value == null) return null
        val parts = value.split(";", limit = 2)
        // Only the first ';' separates the prefix, so a string value may itself contain ';'. An
        // encoded value with no separator has a different part count and decodes to null.
        if (parts.size != 2) return null
        return when (parts[0]) {
            "__st_string" -> parts[1]
            "__st_number" -> parts[1].toDoubleOrNull()
            "__st_bool" -> if (parts[1] == "true") true else if (parts[1] == "false") false else null
            else -> null
        }
    }

    /**
     * 生成对象描述：类名大写 + "_" + identityHashCode
     */
    fun desc(value: Any): String = "${value.javaClass.simpleName.uppercase(Locale.ROOT)}_${System.identityHashCode(value)}"
}
