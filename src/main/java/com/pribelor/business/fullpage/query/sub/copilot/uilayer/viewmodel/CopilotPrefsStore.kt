/*
 * Backs the CopilotStore interface with AiProGuidePrefs, keeping the last shown date and a shown
 * count in those preferences.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.util.AiProGuidePrefs
import com.pribelor.business.fullpage.query.sub.copilot.util.CopilotStore

class CopilotPrefsStore : CopilotStore {
    override fun setContent(date: String) {
        AiProGuidePrefs.lastShownDate = date
    }

    override fun getContent(): String = AiProGuidePrefs.lastShownDate

    override fun setSelectedIndex(version: Int) {
        AiProGuidePrefs.shownCount = version
    }

    /**
     * Returns the CURRENT_VERSION constant, not the value written by setSelectedIndex; that value
     * is read back through getCount.
     */
    override fun getSelectedIndex(): Int {
        return AiProGuidePrefs.CURRENT_VERSION
    }

    override fun getCount(): Int {
        return AiProGuidePrefs.shownCount
    }
}
