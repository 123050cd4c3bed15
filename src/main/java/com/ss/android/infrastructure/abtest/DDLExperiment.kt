/*
 * Defines a sticky, always-enabled Boolean experiment whose default is false; @Keep preserves it
 * from shrinking.
 */
package com.ss.android.infrastructure.abtest

import androidx.annotation.Keep
import com.bytedance.dataplatform.Experiment

@Keep
class DDLExperiment : Experiment<Boolean>() {
    override fun isSticky(): Boolean = true
    override fun getDefault(): Boolean = false
    override fun isEnable(): Boolean = true
}
