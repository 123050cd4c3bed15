package ehiaccountstore

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * Account-side settings kept on the device: the points the login guide offers.
 */
@Suppress("ClassName")
object iCMSettingsConf : HSharedPreferences("icm_settings_conf") {
    var showLoginPoints: Long by SharedPreferenceDelegate(this, "show_login_points", 0L)
}
