/*
 * Keeps a raw response JSON string in the "user_tools_config_sp" preferences store through a
 * delegated property.
 */
package com.ss.android.business.userconfig

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

internal object UserToolsConfigPrefs : HSharedPreferences("user_tools_config_sp") {
    var rawResponseJson: String by SharedPreferenceDelegate(this, "raw_response_json", "")
}
