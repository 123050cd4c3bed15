/*
 * Lists the feedback states and maps integer codes to them.
 */
package com.pribelor.business.solving.feedback

enum class FeedbackStatus {
    Hidden,     // 隐藏
    Waiting,
    Positive,   // 发送点赞状态
    Negative;   // 发送点踩状态

    companion object {
        /**
         * 0, 1 and 2 map to Waiting, Positive and Negative; any other value, such as -1 or 3,
         * gives Hidden.
         */
        fun fromValue(value: Int): FeedbackStatus {
            return when(value) {
                0 ->  Waiting
                1 -> Positive
                2 ->  Negative
                else -> Hidden
            }
        }
    }
}
