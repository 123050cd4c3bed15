/*
 * Keeps a single persisted timestamp that is used when deciding whether to trigger the home bubble
 * popup.
 */
package com.ss.android.business.tiangong.service

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * 首页气泡弹窗触发状态存储。
 */
object PopupTriggerStore : HSharedPreferences("home_bubble_popup_trigger") {
    /**
     * Reads -1 until a value has been stored.
     */
    var lastPopupShownAndClosedTimeMillis: Long by SharedPreferenceDelegate(
        this,
        "last_popup_shown_and_closed_time_millis",
        -1L,
    )
}
