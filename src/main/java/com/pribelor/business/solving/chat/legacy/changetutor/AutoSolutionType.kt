/*
 * Maps numeric solution codes to solution kinds, and each kind to a lowercase event string.
 */
package com.pribelor.business.solving.chat.legacy.changetutor

enum class AutoSolutionType {
    AI,
    CACHE,
    COMMUNITY,
    TUTOR;

    companion object {
        /**
         * Codes 3, 4 and 6 all give TUTOR, so the mapping cannot be reversed; codes outside 1..6,
         * such as 0 or 7, give null.
         */
        fun fromCode(code: Int): AutoSolutionType? {
            return when(code) {
                1 -> CACHE
                2 -> AI
                3 -> TUTOR
                4 -> TUTOR
                5 -> COMMUNITY
                6 -> TUTOR
                else -> null
            }
        }
    }

    fun toEventString(): String {
        // This when covers every constant, so adding a constant requires adding a branch here.
        return when(this) {
            AI -> "ai"
            CACHE -> "cache"
            COMMUNITY -> "community"
            TUTOR -> "tutor"
        }
    }
}
