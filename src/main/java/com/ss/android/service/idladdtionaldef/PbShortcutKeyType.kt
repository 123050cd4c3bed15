/*
 * Maps string keys to shortcut types.
 */
package com.ss.android.service.idladdtionaldef

enum class PbShortcutKeyType(val key: String) {
    ADDITIONAL_INFO("additional_info"),
    SHORTER_ANSWER("shorter_answer"),
    FURTHER_EXPLANATION("further_explanation"),
    CLIENT_DEF_SIMPLE_SHORTCUT("client_def_simple_shortcut");

    companion object {
        /**
         * Linear scan of values(); a null key matches nothing because every key is non-null, while
         * "shorter_answer" gives SHORTER_ANSWER.
         */
        fun findByKey(key: String?): PbShortcutKeyType {
            // 如果没有找到匹配的类型，返回兜底的CLIENT_DEF_SIMPLE_SHORTCUT
            return values().find { it.key == key } ?: CLIENT_DEF_SIMPLE_SHORTCUT
        }
    }
}
