/*
 * Defines the sticky one_page_onbroading experiment, defaulting to false, whose audience is new
 * installs in the BR or VN region. Its control and treatment values are false and true.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import com.bytedance.dataplatform.Experiment
import com.ss.android.infrastructure.region.RegionResolver

@Keep
class AndroidOnePageOnbroadingExperiment : Experiment<Boolean>() {
    /**
     * Errors are logged through logFallback and treated as being outside the audience.
     */
    override fun isEnable(): Boolean {
        return try {
            isNewInstall() && isBrOrVnRegion(RegionResolver.getCurrentRegion().code)
        } catch (t: Throwable) {
            logFallback("check_audience_failed", t)
            false
        }
    }

    override fun isSticky(): Boolean = true

    override fun getDefault(): Boolean = false

    val controlGroupValue: Boolean = false

    val treatmentGroupValue: Boolean = true
}
