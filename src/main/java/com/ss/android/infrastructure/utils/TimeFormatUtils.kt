/*
 * Builds localized full month names by formatting one Calendar per month with the context's first
 * locale.
 */
package com.ss.android.infrastructure.utils

import android.content.Context
import com.ss.android.common.utility.extension.runSafely
import java.text.SimpleDateFormat
import java.util.Calendar

object TimeFormatUtils {

    /**
     * Full month names ("MMMM") in the context's primary locale, or null if they can't be built.
     */
    fun getMonthMMMMNames(context: Context): List<String>? {
        val months = runSafely({
            // Configuration.getLocales needs API 24, and its first entry is the primary locale.
            val locale = context.resources.configuration.getLocales().get(0)
            val format = SimpleDateFormat("MMMM", locale)
            // The day is set to 1 before the month, so a current day such as the 31st cannot roll
            // February into March.
            List(12) { i ->
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.MONTH, i)
                }
            }.map {
                val name = format.format(it.time)
                name
            }
        }, null)
        return if (months?.size == 12) months else null
    }
}
