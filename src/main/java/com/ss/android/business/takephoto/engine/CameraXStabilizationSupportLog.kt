/*
 * Fills log parameters that report whether CameraX preview stabilization is supported or whether
 * the query failed.
 */
package com.ss.android.business.takephoto.engine

import com.welsato.common.track.LogParams

class CameraXStabilizationSupportLog(
    private val isSupported: Boolean,
    private val errorMessage: String?,
) : (LogParams) -> Unit {
    override fun invoke(logParams: LogParams) {
        logParams.put("item_type", CameraEngineType.CAMERAX.value)
        logParams.put("stage", "preview_capabilities")
        logParams.put(
            "status",
            when {
                // An error outranks the flag, so isSupported = true together with an error still
                // logs "query_failed".
                errorMessage != null -> "query_failed"
                isSupported -> "supported"
                else -> "unsupported"
            }
        )
        if (errorMessage != null) {
            logParams.put("error_message", errorMessage)
        }
    }
}
