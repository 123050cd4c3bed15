package com.ss.android.business.ad

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * Whether the user allowed personalised ads; unset means not allowed.
 */
object PersonalAdSettings : HSharedPreferences("personal_ad_settings") {
    var personalAdAllowed by SharedPreferenceDelegate(this, "personalAdAllowed", false)

    @JvmName("storePersonalAdAllowed")
    fun setPersonalAdAllowed(allowed: Boolean) {
        personalAdAllowed = allowed
    }
}
