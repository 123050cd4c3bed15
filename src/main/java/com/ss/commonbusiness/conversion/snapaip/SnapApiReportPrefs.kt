/*
 * Keeps one boolean per once-only conversion event in the preferences file named by the
 * constructor argument, each bound through a property delegate. Every flag defaults to false,
 * meaning not yet reported. SnapApiLogHelper reads the flags in hasReported and sets them in
 * rememberReport. The key strings are the stored names, so renaming one makes that event read
 * false again on existing installs.
 */
package com.ss.commonbusiness.conversion.snapaip

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object SnapApiReportPrefs : HSharedPreferences("snap_api_event") {
    var has_log_matching by SharedPreferenceDelegate(this, "has_log_matching", false) // vc
    var has_log_snap_9 by SharedPreferenceDelegate(this, "has_log_snap_9", false) // cus_1
    var has_log_subscription by SharedPreferenceDelegate(this, "has_log_subscription", false) // s
    var has_log_trial by SharedPreferenceDelegate(this, "has_log_trial", false)
    var has_log_login by SharedPreferenceDelegate(this, "has_log_login", false)
    var has_log_retentiond_1 by SharedPreferenceDelegate(this, "has_log_retentiond_1", false) // cus_3
    var has_log_retentiond_7 by SharedPreferenceDelegate(this, "has_log_retentiond_7", false) // cus_4
    var has_log_act_3_of_7 by SharedPreferenceDelegate(this, "has_log_act_3_of_7", false)

    var has_log_app_install by SharedPreferenceDelegate(this, "has_log_app_install", false)
    var has_log_app_sign_up by SharedPreferenceDelegate(this, "has_log_app_sign_up", false)
    var has_log_college by SharedPreferenceDelegate(this, "has_log_college", false)
}
