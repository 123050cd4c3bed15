/*
 * Keeps a preferences store beside a formatter that renders dates as yyyyMMdd day strings.
 */
package com.pribelor.business.fullpage.query.sub.copilot.util

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel.CopilotPrefsStore
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DailyPrefHelper(
    private val pref: CopilotPrefsStore,
) {
    /**
     * Fixed to UTC and the US locale, so the day string changes at UTC midnight whatever the
     * device's zone or language.
     */
    private val dateFormat = run {
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        format
    }
}
