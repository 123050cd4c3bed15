/*
 * Runnable that calls RulesManager.loadRules and sets rulesLoaded only when the cached settings
 * for the application context are missing or not enabled. Errors are passed to AppCallUtils.
 */
package app.events.prediction

import appconfig.AppSettingsCache
import sdk.ConcurrentSolvingStabilityHelper
import safety.AppCallUtils

internal class SettingsFetchTask : Runnable {
    override fun run() {
        if (AppCallUtils.isDisabled(RulesManager::class.java)) {
            return
        }
        try {
            val applicationContext = ConcurrentSolvingStabilityHelper.getApplicationContext()
            if (AppSettingsCache[applicationContext]?.enabled != true) {
                RulesManager.loadRules()
                RulesManager.rulesLoaded = true
            }
        } catch (th: Throwable) {
            AppCallUtils.handleThrowable(RulesManager::class.java, th)
        }
    }
}
