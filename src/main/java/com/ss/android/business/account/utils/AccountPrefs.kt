/*
 * Keeps the last sign-in type and email in the "gm_account" preferences. Each property reads and
 * writes through its delegate, with defaults of 0 and "".
 */
package com.ss.android.business.account.utils

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object AccountPrefs : HSharedPreferences("gm_account") {
    private val signTypeKv = SharedPreferenceDelegate(this, "record_sign_type", 0)
    var record_sign_type by signTypeKv
    private val signMailKv  = SharedPreferenceDelegate(this, "record_sign_mail", "")
    var record_sign_mail by signMailKv
}
