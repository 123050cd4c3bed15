/*
 * Returns the device's local current time as a new Date on each call.
 */
package com.pribelor.business.drabetia.rate

import java.util.Date

/** "今天"口径 provider：返回端侧本地当前时间。 */
internal object DrabeTiaRateTodayProvider : () -> Date {
    override fun invoke(): Date = Date()
}
