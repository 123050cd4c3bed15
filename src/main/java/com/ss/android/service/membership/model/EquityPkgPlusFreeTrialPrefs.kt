package com.ss.android.service.membership.model

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * How often the equity package's free-trial guide was shown: the count and the time of the last
 * show, so it can be limited per day.
 */
object EquityPkgPlusFreeTrialPrefs : HSharedPreferences("equity_pkg_plus_free_trial") {
    private var guideShowCount: Int by SharedPreferenceDelegate(this, "guide_show_count", 0)
    private var guideLastShowTime: Long by SharedPreferenceDelegate(this, "guide_last_show_time", 0L)

    var lastGuideShowInfo: Pair<Int, Long>
        get() = guideShowCount to guideLastShowTime
        set(value) {
            guideShowCount = value.first
            guideLastShowTime = value.second
        }

    fun getPopupShowRecord(): Pair<Int, Long> = lastGuideShowInfo
}
