/*
 * Declares an Int-valued A/B experiment with three group values, sticky assignment and the control
 * value as its default; isEnable gates it on region and a commercial setting.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import app.settings.SettingsManager
import com.bytedance.dataplatform.Experiment
import com.ss.android.infrastructure.region.Region
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.settings.IAppSettings

/**
 *   引导视频教程AB实验
 */
@Keep
class NewUserSolnoNorExperiment : Experiment<Int>() {

    override fun getDefault(): Int = controlGroupValue
    /**
     * Stickiness is fixed to true, whatever the region or settings.
     */
    override fun isSticky() = true

    /**
     * Enabled only in the primary region and only while the newUserSolnoNorEnabled setting is
     * on.
     */
    override fun isEnable(): Boolean =
        RegionResolver.getCurrentRegion().code == Region.primaryRegion.code &&
                SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().newUserSolnoNorEnabled

    /**
     * Control group value 0, also what getDefault returns; the test groups use 1 and 2.
     */
    val controlGroupValue = 0

    val testGroupValue1 = 1

    val testGroupValue2 = 2
}
