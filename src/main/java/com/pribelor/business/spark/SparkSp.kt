/*
 * Keeps two string settings, "config" and "processSet", in the "eh_spark" preference store, which
 * is built with the current user's id. Both read as empty until they are written.
 */
package com.pribelor.business.spark

import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.common.utility.kv.UserIdSharedPreferences
import com.ss.common.ehiaccount.provider.AccountProvider

object SparkSp : UserIdSharedPreferences("eh_spark", {
    // id of the signed-in user, 0 if there is none
    AccountProvider.getCurrentUser()?.userId ?: 0L
}) {
    var conf: String by SharedPreferenceDelegate(this, "config", "")
    var processSet: String by SharedPreferenceDelegate(this, "processSet", "")
}
