package devicesettings

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The device profile kept across restarts: the last overall device score the server gave, null
 * until one arrives.
 */
object DeviceProfileSettings : HSharedPreferences("device_profile_settings") {
    var deviceScore: Float? by SharedPreferenceDelegate(this, "device_score", null)
}
