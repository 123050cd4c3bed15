package app.edu.biz.platform.store

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The home pages' stored flags: when the take-photo tools row last expanded by itself (0 before
 * the first time).
 */
object HomePrefs : HSharedPreferences("home_prefs") {
    var toolsAutoExpandTime: Long by SharedPreferenceDelegate(this, "tools_auto_expand_time", 0L)
}
