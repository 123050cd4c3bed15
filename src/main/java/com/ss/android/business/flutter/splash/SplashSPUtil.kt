/*
 * Holds the splash-stage privacy and age-gate flags as properties backed by the "app_privacy"
 * preference store, each with a fixed key and default. PrivacyServiceImpl reads
 * needShowAppPrivacyDialog and tracks pending consent reports through uploadPrivacyPolicy, using
 * NORMAL, AGREE and DISAGREE. The age-gate getters wrap the stored age flags.
 */
package com.ss.android.business.flutter.splash

import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.region.Region
import com.ss.android.infrastructure.utils.FeedItemIds

object SplashSPUtil : HSharedPreferences("app_privacy") {
    // 隐私弹窗是否需要展示
    var needShowAppPrivacyDialog by SharedPreferenceDelegate(this, "need_show_app_privacy_dialog", true)
    /**
     * Holds one of NORMAL, AGREE or DISAGREE. The default 0 is NORMAL, which means no report is
     * pending.
     */
    var uploadPrivacyPolicy by SharedPreferenceDelegate(this, "upload_privacy_policy", 0)

    var regionCode by SharedPreferenceDelegate(this, "region_code", "")
    var regionCodeFromAPI by SharedPreferenceDelegate(this, "region_code_from_api", "")

    var ageDisCount by SharedPreferenceDelegate(this, "age_not_allow_count", 2)
    var allowUseApp by SharedPreferenceDelegate(this, "allow_use_app", true)
    /**
     * This is true when the current region isKR or matches the age-restricted region code. It is
     * read while the needSetAge delegate below is built, so the region is resolved once, when this
     * object is initialized.
     */
    val needSetAgeDefault by lazy {
        RegionResolver.getCurrentRegion().isKR ||
            RegionResolver.getCurrentRegion().regionCode == Region.AGE_RESTRICTED.code
    }
    var needSetAge by SharedPreferenceDelegate(this, "need_set_age", needSetAgeDefault)
    var forbidType by SharedPreferenceDelegate(this, "forbid_type", 0)

    var skipAgePage by SharedPreferenceDelegate(this, "need_skip_age", false)
    /**
     * The default is true unless the server device id appears in FeedItemIds.itemIds. It is
     * evaluated once, when this object is initialized.
     */
    var skipAgePageIfDidList by SharedPreferenceDelegate(
        this,
        "need_skip_age_if_did_list",
        !FeedItemIds.itemIds.contains(TeaAgent.getServerDeviceId())
    )

    var lastSelectAge by SharedPreferenceDelegate(this, "last_select_age", 10)

    var requestAgeState by SharedPreferenceDelegate(this, "request_age_state", 0)

    var showAgeSelectDialog by SharedPreferenceDelegate(this, "skip_age_select_dialog", true)

    var ageGateConfirmed by SharedPreferenceDelegate(this, "age_gate_confirmed", false)
    var ageGateAutoConfirmed by SharedPreferenceDelegate(this, "age_gate_auto_confirmed", false)

    /** The age page was gone through (skipAgePage), so the splash may skip the age check. */
    fun isAgeGateFinished(): Boolean = skipAgePage

    /** The server's age config (allowUseApp, needSetAge, forbidType) was saved: requestAgeState 1. */
    fun isAgeGateSaved(): Boolean = requestAgeState == 1

    fun getAgeGateScene(): Int = forbidType

    fun isAgeGatePassed(): Boolean = allowUseApp

    fun isAgeGateConfirmed(): Boolean = ageGateConfirmed

    /**
     * JvmName avoids a JVM signature clash with the setter generated for ageGateConfirmed, so Java
     * callers use storeAgeGateConfirmed.
     */
    @JvmName("storeAgeGateConfirmed")
    fun setAgeGateConfirmed(confirmed: Boolean) {
        ageGateConfirmed = confirmed
    }

    /**
     * The same rename avoids a clash with the setter generated for ageGateAutoConfirmed.
     */
    @JvmName("storeAgeGateAutoConfirmed")
    fun setAgeGateAutoConfirmed(confirmed: Boolean) {
        ageGateAutoConfirmed = confirmed
    }

    const val NORMAL = 0
    const val AGREE = 1
    const val DISAGREE = 2
}
