/*
 * Stores the raw rate-share new-UI config as a JSON string in the "gm_share" preferences and
 * exposes a parsed form of it.
 */
package com.ss.android.share

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.service.idladdtionaldef.RateShareNewUIABTest

object ShareSP : HSharedPreferences("gm_share") {

    var rateShareNewUIConfig by SharedPreferenceDelegate(this, "rate_share_new_ui_config", "")

    /**
     * Parsed once, on first read, so a later write to rateShareNewUIConfig does not change the
     * value already computed. A null parse result, or one without rateShareNewUI, yields a default
     * InnerRateShareNewUI.
     */
    val parsedRateShareNewUIConfig: RateShareNewUIABTest.InnerRateShareNewUI by lazy(LazyThreadSafetyMode.PUBLICATION) {
        GsonUtils.fromJsonOrNull(rateShareNewUIConfig, RateShareNewUIABTest::class.java)?.rateShareNewUI
            ?: RateShareNewUIABTest.InnerRateShareNewUI()
    }

}
