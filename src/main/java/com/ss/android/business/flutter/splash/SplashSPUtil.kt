package com.ss.android.business.flutter.splash

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/** Only the region codes that RegionResolver reads; the full store waits in src/excluded. */
object SplashSPUtil : HSharedPreferences("app_privacy") {
    var regionCode by SharedPreferenceDelegate(this, "region_code", "")
    var regionCodeFromAPI by SharedPreferenceDelegate(this, "region_code_from_api", "")
}
