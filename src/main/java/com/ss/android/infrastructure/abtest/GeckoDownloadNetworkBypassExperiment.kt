/*
 * Reads the opt_gecko_request experiment flag afresh on every access of isEnabled. The default is
 * false in the experiment call, and a null result from runOrDefault also becomes false.
 */
package com.ss.android.infrastructure.abtest

import com.bytedance.dataplatform.ExperimentManager
import com.ss.android.common.utility.extension.ExtensionUtils

object GeckoDownloadNetworkBypassExperiment {
    private const val KEY_OPT_GECKO_REQUEST = "opt_gecko_request"

    val isEnabled: Boolean
        get() = ExtensionUtils.runOrDefault(
            task = { ExperimentManager.getExperimentValue(KEY_OPT_GECKO_REQUEST, Boolean::class.java, false) },
            default = null
        ) ?: false
}
