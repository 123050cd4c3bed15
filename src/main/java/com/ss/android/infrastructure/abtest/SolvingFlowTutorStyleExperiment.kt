/*
 * Defines a sticky, always-enabled experiment holding a StyleParam, defaulting to a fresh instance
 * whose newStyle is false.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import com.bytedance.dataplatform.Experiment

@Keep
class SolvingFlowTutorStyleExperiment : Experiment<StyleParam>() {
    override fun isSticky(): Boolean = true
    override fun getDefault(): StyleParam = StyleParam()
    override fun isEnable(): Boolean = true
}
