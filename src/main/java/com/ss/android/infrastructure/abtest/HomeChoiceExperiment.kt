/*
 * Defines a sticky, always-enabled experiment holding a HomeChoiceParam, defaulting to a fresh
 * instance whose homeIndex is 0.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import com.bytedance.dataplatform.Experiment

@Keep
class HomeChoiceExperiment : Experiment<HomeChoiceParam>() {
    override fun isSticky(): Boolean = true
    override fun getDefault(): HomeChoiceParam = HomeChoiceParam()
    override fun isEnable(): Boolean = true
}
