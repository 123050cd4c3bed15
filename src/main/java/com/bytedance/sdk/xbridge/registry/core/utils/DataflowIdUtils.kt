/*
 * Checks a dataflow id string and returns a Triple of trust flag, parsed id and message.
 */
package com.bytedance.sdk.xbridge.registry.core.utils

import com.bytedance.sdk.xbridge.auth.secure.SecureAuthManager

object DataflowIdUtils {
    fun dataflowIdVerify(dataflowIdStr: String?, jsbName: String): Triple<Boolean, Int?, String?> {
        // When the id is null, empty or not an Int, trust comes only from whether jsbName is in
        // SecureAuthManager's secure fallback method list.
        if (dataflowIdStr.isNullOrEmpty()) {
            val trustDataFlow = SecureAuthManager.isInSecureFallbackMethodList(jsbName)
            return Triple(trustDataFlow, null, "dataflowId is empty!")
        }
        val dataflowIdInt = runCatching { dataflowIdStr.toInt() }.getOrNull()
        if (dataflowIdInt == null) {
            val trustDataFlow = SecureAuthManager.isInSecureFallbackMethodList(jsbName)
            return Triple(trustDataFlow, null, "dataflowId is invalid!")
        }
        // A parseable id such as "42" yields (false, 42, message).
        return Triple(false, dataflowIdInt, "dataflowId is invalid!")
    }
}
