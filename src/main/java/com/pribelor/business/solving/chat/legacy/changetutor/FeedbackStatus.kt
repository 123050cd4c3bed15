/*
 * Lists the feedback UI states and maps integer codes to them: 0 to Waiting, 1 to Positive, 2 to
 * Negative, and any other code to Hidden.
 */
package com.pribelor.business.solving.chat.legacy.changetutor

enum class FeedbackStatus {
    Hidden,
    Waiting,
    Positive,
    Negative;

    companion object {
        fun fromCode(code: Int): FeedbackStatus {
            return when (code) {
                0 -> Waiting
                1 -> Positive
                2 -> Negative
                else -> Hidden
            }
        }
    }
}
