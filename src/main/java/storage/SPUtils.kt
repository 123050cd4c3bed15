package storage

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/** The app's small preference stores, by what they keep. */
object SPUtils {
    /** The membership (plus) state cached between runs. */
    val mmnPlusConfig = MmnPlusConfig

    object MmnPlusConfig : HSharedPreferences("mmn_plus_config") {
        var cachedKey by SharedPreferenceDelegate(this, "cached_key", "")
    }
}
