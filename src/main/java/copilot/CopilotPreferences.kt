/*
 * Keeps copilot flags and counters in a preferences store named "copilot", each property reading
 * and writing its own key with a default.
 */
package copilot

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object CopilotPreferences : HSharedPreferences("copilot") {

    /**
     * Each string is the stored key, so renaming one makes existing saved values unreachable.
     */
    var requestCount by SharedPreferenceDelegate(this, "request_count", 0)
    var hasUseTools by SharedPreferenceDelegate(this, "has_use_tools", false)
    var hasShowCopilotToolsGuide by SharedPreferenceDelegate(
        this,
        "has_show_copilot_tools_guide",
        false
    )
    var modelGuideHasShown by SharedPreferenceDelegate(this, "modelGuideHasShown", false)
    var modelFreeTrialGuideHasShown by SharedPreferenceDelegate(this, "modelFreeTrialGuideHasShown", false)
    var modelDefaultExpandCount by SharedPreferenceDelegate(this, "modelDefaultExpandCount", 0)

    fun markToolsUsed() {
        hasUseTools = true
    }
}
