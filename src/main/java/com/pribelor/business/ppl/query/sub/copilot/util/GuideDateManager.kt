/*
 * Holds an AiProGuidePref as a CopilotSessionState and a yyyyMMdd formatter pinned to UTC and
 * Locale.US, so that day strings do not depend on the device's zone or locale.
 */
package com.pribelor.business.ppl.query.sub.copilot.util

import com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel.AiProGuidePref
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class GuideDateManager(pref: AiProGuidePref) {

    val pref: CopilotSessionState = pref

    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
