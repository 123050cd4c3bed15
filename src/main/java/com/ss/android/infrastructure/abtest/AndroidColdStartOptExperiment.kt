/*
 * Defines a sticky Boolean experiment whose default is false and whose audience is limited by
 * RegionHelper.isTargetRegion on the current region code. Three control/test value pairs supply
 * the group values used in the snapshot's meta.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import com.bytedance.dataplatform.Experiment
import com.ss.android.infrastructure.region.RegionResolver

@Keep
class AndroidColdStartOptExperiment : Experiment<Boolean>() {
    override fun isEnable(): Boolean {
        return try {
            // Any throwable from the region lookup or check leaves the experiment disabled.
            RegionHelper.isTargetRegion(RegionResolver.getCurrentRegion().code)
        } catch (t: Throwable) {
            false
        }
    }

    override fun isSticky(): Boolean = true

    override fun getDefault(): Boolean = false

    val controlGroupValue: Boolean = false

    val testGroupValue: Boolean = true

    val controlGroupExpansionValue: Boolean = false

    val testGroupExpansionValue: Boolean = true

    val controlGroupSecondExpansionValue: Boolean = false

    val testGroupSecondExpansionValue: Boolean = true
}
