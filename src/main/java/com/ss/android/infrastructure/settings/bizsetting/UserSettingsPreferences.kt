/*
 * Stores user-settings data in a shared-preferences file named "user_settings", each property read
 * and written through a delegate with its own key and default value. Strings default to empty,
 * flags to false, and the trial cycle counters to 0 and 1. resp is the cached config JSON that
 * BizSetting parses to seed its state flow.
 */
package com.ss.android.infrastructure.settings.bizsetting

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

private const val SP_NAME = "user_settings"

object UserSettingsPreferences : HSharedPreferences(SP_NAME) {
    private val respKv = SharedPreferenceDelegate(this, "resp", "")
    var resp by respKv
    var subjectItemList by SharedPreferenceDelegate(this, "subjectItemList", "")
    /**
     * The key is "subjectSetting2", not the property name, so only values stored under that exact
     * key are read.
     */
    var subjectSetting by SharedPreferenceDelegate(this, "subjectSetting2", "")

    var userSettingsJson by SharedPreferenceDelegate(this, "userSettingsJson", "")
    var pplHasClaimed by SharedPreferenceDelegate(this, "pplHasClaimed", false)
    var limitedAMTrialFinished by SharedPreferenceDelegate(this, "limitedAMTrialFinished", false)
    var inLimitedAMTrial by SharedPreferenceDelegate(this, "inLimitedAMTrial", false)

    var showCalculator by SharedPreferenceDelegate(this, "showCalculator", false)
    var calculatorUrl by SharedPreferenceDelegate(this, "calculatorUrl", "")

    var premiumModelFreeTrialClaimed by SharedPreferenceDelegate(
        this,
        "premiumModelFreeTrialClaimed",
        false
    )
    private var premiumModelDailyFreeTrialClaimed by SharedPreferenceDelegate(
        this,
        "premiumModelDailyFreeTrialClaimed",
        false
    )

    var enableReceivePremiumModelDailyFreeTrial by SharedPreferenceDelegate(
        this,
        "enableReceivePremiumModelDailyFreeTrial",
        false
    )

    var limitedAMTrialCycleCount by SharedPreferenceDelegate(this, "limitedAMTrialCycleCount", 0)
    /**
     * Defaults to 1 while limitedAMTrialCycleCount defaults to 0.
     */
    var limitedAMTrialCycle by SharedPreferenceDelegate(this, "limitedAMTrialCycle", 1)
}
