package devicesettings

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The device score last handed to the device profile service, kept across restarts; null until one
 * has been stored.
 */
object DeviceProfileSettings : HSharedPreferences("device_profile_settings") {
    private var storedScore by SharedPreferenceDelegate(this, "device_score", NO_SCORE)

    var deviceScore: Float?
        get() = storedScore.takeIf { it != NO_SCORE }
        set(value) {
            storedScore = value ?: NO_SCORE
        }

    private const val NO_SCORE = -1f
}
