/*
 * Date buckets for history drawer entries, declared from most recent (TODAY) to oldest (EARLIER).
 */
package com.pribelor.business.glivetutor.tutorchat.history

/**
 * 历史记录抽屉 - 日期分组枚举
 */
enum class TutorChatHistoryDateGroup {
    TODAY,
    YESTERDAY,
    LAST_SEVEN_DAYS,
    LAST_THIRTY_DAYS,
    EARLIER
}
