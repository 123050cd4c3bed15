/*
 * Exposes the opt_network_speed experiment flag, read from ExperimentManager on every access and
 * never cached. The null default given to runOrDefault is turned into false, so isEnabled is never
 * null.
 */
package com.ss.android.infrastructure.abtest

import com.bytedance.dataplatform.ExperimentManager
import com.ss.android.common.utility.extension.ExtensionUtils

object NetworkSpeedExperiment {

    private const val KEY_OPT_NETWORK_SPEED = "opt_network_speed"

    /**
     * 是否开启网络测速（true = 实验组，false = 对照组）
     * 读取不到时默认关闭。
     */
    val isEnabled: Boolean
        get() = ExtensionUtils.runOrDefault(
            task = { ExperimentManager.getExperimentValue(KEY_OPT_NETWORK_SPEED, Boolean::class.java, false) },
            default = null
        ) ?: false
}
