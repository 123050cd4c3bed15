/*
 * Persists one countdown activity state as JSON in its own key-value file. The state is written as
 * serialized JSON and parsed back from that JSON whenever it is read.
 */
package com.ss.android.business.tiangong.service

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.service.tiangong.ISolraNiaCountDownActivityService

object CountDownActivityStore : HSharedPreferences("home_bubble_countdown_activity") {
    private var stateJson: String by SharedPreferenceDelegate(this, "state_json_v2", "")

    /**
     * Each read parses the stored JSON again, so changes to a returned object are kept only after
     * the object is assigned back.
     */
    var state: ISolraNiaCountDownActivityService.ActivityState?
        get() = GsonUtils.fromJson(stateJson, ISolraNiaCountDownActivityService.ActivityState::class.java)
        set(state) {
            stateJson = GsonUtils.toJson(state)
        }
}
