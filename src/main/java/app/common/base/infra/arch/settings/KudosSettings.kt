package app.common.base.infra.arch.settings

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/** Whether the end-of-focus kudos is shown as its own feedback; off until set, then a toast stands in. */
object KudosSettings : HSharedPreferences("kudos_settings") {
    var isEnabled: Boolean by SharedPreferenceDelegate(this, "is_enabled", false)
}
