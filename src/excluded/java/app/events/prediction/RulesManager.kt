/*
 * Loads suggested-event rules from the application's fetched settings into the shared
 * SuggestedEventRule.rules set, replacing what was there. SettingsFetchTask calls it and then sets
 * rulesLoaded.
 */
package app.events.prediction

import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONException
import org.json.JSONObject
import sdk.ConcurrentSolvingStabilityHelper
import safety.AppCallUtils

internal object RulesManager {
    @JvmField
    var rulesLoaded: Boolean = false

    fun loadRules() {
        if (AppCallUtils.isDisabled(this)) {
            return
        }
        try {
            val queryAppSettings = FetchedAppSettingsManager.queryAppSettings(
                ConcurrentSolvingStabilityHelper.getApplicationId(), false
            )
                ?: return
            val rulesFromServer = queryAppSettings.suggestedEventRules ?: return
            // The set is cleared before parsing, so a rule string that is not valid JSON leaves
            // the set empty rather than keeping the old rules.
            SuggestedEventRule.rules.clear()
            try {
                SuggestedEventRule.RulesParser.parseRules(JSONObject(rulesFromServer))
            } catch (em: JSONException) {
                /*no op*/
            }
        } catch (th: Throwable) {
            AppCallUtils.handleThrowable(this, th)
        }
    }
}
