/*
 * Persists two Boolean onboarding flags: whether the install is eligible and whether treatment
 * onboarding was entered. Both read false until written, and they share a preference file name
 * with OnePageOnboardingDebugPrefs.
 */
package com.ss.android.infrastructure.abtest

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object OnePageOnboardingPrefs : HSharedPreferences(
    "android_one_page_onbroading_experiment"
) {
    private val newInstallEligibleStore = SharedPreferenceDelegate(this, "new_install_eligible", false)
    private val hasEnteredTreatmentOnboardingStore =
        SharedPreferenceDelegate(this, "has_entered_treatment_onboarding", false)

    var newInstallEligible by newInstallEligibleStore

    var hasEnteredTreatmentOnboarding by hasEnteredTreatmentOnboardingStore
}
