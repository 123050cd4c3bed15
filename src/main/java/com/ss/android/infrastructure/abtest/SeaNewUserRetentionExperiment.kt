/*
 * Assigns a sticky experiment arm: group 1 is the control and default, group 2 the other arm, and
 * eligibility depends on region and an ab-test setting.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep

import com.bytedance.dataplatform.Experiment
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.settings.SettingManagerDelegator

@Keep
class SeaNewUserRetentionExperiment : Experiment<Int>() {
    fun controlGroup() = 1
    fun removePaymentPageGroup() = 2
    override fun isSticky(): Boolean = true
    override fun getDefault(): Int = controlGroup()

    override fun isEnable(): Boolean {
        // Lowercasing lets a region code such as "BR" match "br".
        val isInRegion = RegionResolver.getCurrentRegion().code.lowercase() in listOf("br", "mx", "my", "ph", "vn", "id")
        // The ab-test setting is only read for the listed regions
        if (!isInRegion) return false
        // A user counts as new only while the setting's enabled flag is false.
        val isNewUser = !SettingManagerDelegator.abTestSetting().enabled
        return isNewUser
    }
}
