/*
 * Maps shortcut keys to enum constants. Any key that does not match a constant falls back to
 * CLIENT_DEF_SIMPLE_SHORTCUT.
 */
package com.pribelor.common.business.utility.input.copilot

enum class PbShortcutKeyType(val key: String) {
    ADDITIONAL_INFO("additional_info"),
    SHORTER_ANSWER("shorter_answer"),
    FURTHER_EXPLANATION("further_explanation"),
    LIVE_TUTOR("live_tutor"),
    REFINE("refine"),
    MORE_DETAIL("more_detail"),
    MORE_CONCISE("more_concise"),
    CHECK_ANSWER("check_answer"),
    STUDY_MODE("study_mode"),

    CLIENT_DEF_SIMPLE_SHORTCUT("client_def_simple_shortcut");

    companion object {
        /**
         * Searches the constants in declared order. For example, "refine" returns REFINE, while
         * "xyz" or null returns the fallback.
         */
        fun fromKey(key: String?): PbShortcutKeyType {
            if (key != null) {
                for (type in values()) {
                    if (type.key == key) {
                        return type
                    }
                }
            }
            return CLIENT_DEF_SIMPLE_SHORTCUT
        }
    }
}
