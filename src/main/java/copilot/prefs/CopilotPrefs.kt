/*
 * Keeps counters and one-time flags for guides, tools and model display in a named
 * HSharedPreferences store, each property bound by SharedPreferenceDelegate to its own key and
 * starting value.
 */
package copilot.prefs

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object CopilotPrefs : HSharedPreferences("copilot") {
    var requestCount by SharedPreferenceDelegate(this, "request_count", 0)
    var hasUseTools by SharedPreferenceDelegate(this, "has_use_tools", false)
    var hasShowCopilotToolsGuide by SharedPreferenceDelegate(this, "has_show_copilot_tools_guide", false)
    var modelGuideHasShown by SharedPreferenceDelegate(this, "modelGuideHasShown", false)
    var modelFreeTrialGuideHasShown by SharedPreferenceDelegate(this, "modelFreeTrialGuideHasShown", false)
    var modelDefaultExpandCount by SharedPreferenceDelegate(this, "modelDefaultExpandCount", 0)

    /**
     * Read-only alias of requestCount with no setter.
     */
    val requestCount3: Int
        get() = requestCount

    fun markToolsUsed() {
        hasUseTools = true
    }
}
