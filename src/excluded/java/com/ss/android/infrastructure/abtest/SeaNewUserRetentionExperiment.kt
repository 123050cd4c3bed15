package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep

import com.bytedance.dataplatform.BaseExperiment
import com.ss.android.infrastructure.region.RegionInfo
import com.ss.android.infrastructure.settings.SettingManagerDelegator

@Keep
class SeaNewUserRetentionExperiment : BaseExperiment<Int>() {
    fun controlGroup() = 1
    fun removePaymentPageGroup() = 2
    override fun isSticky(): Boolean = true
    override fun getDefault(): Int = controlGroup()

    override fun isEnable(): Boolean {
        // Region is lowercased before matching, so "BR" matches "br".
        val isInRegion = RegionInfo.current().region.lowercase() in listOf("br", "mx", "my", "ph", "vn", "id")
        // The ab-test setting is only read for the listed regions
        if (!isInRegion) return false
        // A user counts as new only when the ab-test setting is disabled.
        val isNewUser = !SettingManagerDelegator.abTestSetting().enabled
        return isNewUser
    }
}
