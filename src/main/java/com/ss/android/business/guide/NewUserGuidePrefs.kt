/*
 * Holds boolean flags that record which new-user guide variants have been shown, all kept in one
 * preferences store. Each property reads and writes its own key through a delegate and reads false
 * until it is set.
 */
package com.ss.android.business.guide

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

internal object NewUserGuidePrefs : HSharedPreferences("NewUserGuideSp") {
    var hasShow by SharedPreferenceDelegate(this, "new_user_guide_has_show", false)
    var hasShowNewGuide by SharedPreferenceDelegate(this, "new_user_guide_has_show_new_guide", false)
    var hasShowNewGuidePay by SharedPreferenceDelegate(this, "new_user_guide_has_show_new_guide_pay", false)
    var hasShowNewGuide2 by SharedPreferenceDelegate(this, "new_user_guide_has_show_new_guide2", false)
    var hasShowNewGuidePay2 by SharedPreferenceDelegate(this, "new_user_guide_has_show_new_guide_pay2", false)
}
