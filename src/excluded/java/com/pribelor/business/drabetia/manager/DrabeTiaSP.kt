package com.pribelor.business.drabetia.manager

import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.common.utility.kv.UserIdSharedPreferences
import com.ss.android.service.account.AccountServiceProxy

/**
 * Stores values per user; with no user info the id falls back to 0L.
 */
object DrabeTiaSP : UserIdSharedPreferences(
    fileName = "language_study",
    userIdProvider = { AccountServiceProxy.userInfo?.userId ?: 0L }
) {

    // Reads as an empty string until first written.
    var initialCourseID: String by SharedPreferenceDelegate(
        this,
        "initialCourseID",
        ""
    )

    // Reads as 0 until first written.
    var initialCourseTypeInt: Int by SharedPreferenceDelegate(
        this,
        "initialCourseTypeInt",
        0
    )
}
