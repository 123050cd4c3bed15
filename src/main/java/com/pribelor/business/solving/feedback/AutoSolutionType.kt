/*
 * Maps integer source codes to solution sources, and each source to its lowercase event string.
 */
package com.pribelor.business.solving.feedback

enum class AutoSolutionType {
    AI, CACHE, COMMUNITY, TUTOR;

    fun toEventString(): String {
        return when (this) {
            CACHE -> "cache"
            AI -> "ai"
            TUTOR -> "tutor"
            COMMUNITY -> "community"
        }
    }

    companion object {
        /**
         * Codes 3, 4 and 6 all give TUTOR. Any other unlisted code gives null.
         */
        fun fromCode(code: Int): AutoSolutionType?{
            return when (code) {
                1 -> CACHE
                2 -> AI
                3, 4, 6 -> TUTOR
                5 -> COMMUNITY
                else -> null
            }
        }
    }
}
