package com.ss.android.common.utility.utils

import java.util.Calendar
import java.util.Locale

object DateTimeUtils {
    @JvmStatic
    fun isLeapYear(year: Int): Boolean = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0

    /** Full years from a "year-month-day" birth date (no zero padding needed) to today; 0 if it can't be read. */
    @JvmStatic
    fun calculateAge(birthday: String): Int {
        val parts = birthday.split("-").map { it.trim().toIntOrNull() ?: return 0 }
        if (parts.size != 3) return 0
        val now = Calendar.getInstance()
        val month = now.get(Calendar.MONTH) + 1
        val day = now.get(Calendar.DAY_OF_MONTH)
        val birthdayPassed = month > parts[1] || (month == parts[1] && day >= parts[2])
        return (now.get(Calendar.YEAR) - parts[0] - if (birthdayPassed) 0 else 1).coerceAtLeast(0)
    }

    /** A countdown text "HH:mm:ss" for [mills] milliseconds. */
    @JvmStatic
    fun formatDuration(mills: Long): String {
        val seconds = (mills / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
