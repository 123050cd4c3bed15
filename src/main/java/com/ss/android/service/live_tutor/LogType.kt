/*
 * Tags a log entry as RTC, GET_MESSAGE or anything OTHER.
 */
package com.ss.android.service.live_tutor

enum class LogType {
    RTC,
    GET_MESSAGE,
    OTHER
}
