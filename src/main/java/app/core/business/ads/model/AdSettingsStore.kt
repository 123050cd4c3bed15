package app.core.business.ads.model

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The ad switches kept between launches: the server's personal-ad answers, the last ad switch and
 * whether the device allows ad tracking.
 */
object AdSettingsStore : HSharedPreferences("ad_settings") {
    var personalAdSwitch by SharedPreferenceDelegate(this, "personalAdSwitch", false)
    var canOpenPersonalAdSwitch by SharedPreferenceDelegate(this, "canOpenPersonalAdSwitch", false)
    var displayPersonalAdSwitch by SharedPreferenceDelegate(this, "displayPersonalAdSwitch", false)
    var needAuthorize by SharedPreferenceDelegate(this, "needAuthorize", true)
    var adTrackingAllowed by SharedPreferenceDelegate(this, "adTrackingAllowed", true)
    var cachedAdSwitch by SharedPreferenceDelegate(this, "cachedAdSwitch", false)
    var indexAdSwitch by SharedPreferenceDelegate(this, "indexAdSwitch", false)
    /** Set by AdBusiness.enableAdSwitch: ads are then off. */
    var adSwitchFlag by SharedPreferenceDelegate(this, "adSwitchFlag", false)
}
