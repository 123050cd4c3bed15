/*
 * Persists the onboarding debug override as an integer under debug_mode, defaulting to
 * FOLLOW_CONFIG's 0. It uses the same preference file name as OnePageOnboardingPrefs.
 */
package com.ss.android.infrastructure.abtest

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object OnePageOnboardingDebugPrefs : HSharedPreferences(
    "android_one_page_onbroading_experiment"
) {
    private val debugModeStore =
        SharedPreferenceDelegate(this, "debug_mode", OnePageOnboardingDebugMode.FOLLOW_CONFIG.persistedValue)

    var debugMode by debugModeStore
}
