/*
 * Backs CopilotSessionState with the AiProGuideSp preference store: the session title is read and
 * written as the stored date, getCount reads the stored count, and getStatus returns the store's
 * constant VERSION instead of a persisted value.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.util.AiProGuideSp
import com.pribelor.business.ppl.query.sub.copilot.util.CopilotSessionState

class AiProGuidePref: CopilotSessionState {

    override fun setSessionTitle(date: String) {
        AiProGuideSp.date = date
    }

    override fun getSessionTitle(): String {
        return AiProGuideSp.date
    }

    override fun getStatus(): Int {
        return AiProGuideSp.VERSION
    }

    override fun setStatus(status: Int) {
        AiProGuideSp.count = status
    }

    override fun getCount(): Int {
        return AiProGuideSp.count
    }
}
