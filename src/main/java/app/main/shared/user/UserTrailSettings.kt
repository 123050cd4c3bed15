package app.main.shared.user

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/** The new user's free trial: whether it was used, and the coins its award granted. */
object UserTrailSettings : HSharedPreferences("user_trail_settings") {
    var isFreeTrialUsed: Boolean by SharedPreferenceDelegate(this, "free_trial_used", false)
    var isGrantSuccess: Boolean by SharedPreferenceDelegate(this, "grant_success", false)
    var grantCount: Int by SharedPreferenceDelegate(this, "grant_count", 0)
}
