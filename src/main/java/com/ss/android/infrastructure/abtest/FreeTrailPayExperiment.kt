/*
 * Defines a sticky FreeTrailParam experiment whose audience check always passes and whose default
 * is a freshly constructed FreeTrailParam.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import com.bytedance.dataplatform.Experiment

@Keep
class FreeTrailPayExperiment : Experiment<FreeTrailParam>() {
    override fun isEnable(): Boolean {
        return true
    }

    override fun isSticky(): Boolean = true
    override fun getDefault(): FreeTrailParam = FreeTrailParam()
}
