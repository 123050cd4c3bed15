/*
 * Zero-arity Kotlin Lambda bound to a CameraFlashDetector and typed to produce a SparseArray of
 * ApiConfig; invoke allocates an empty SparseArray and reads FlashApiIds.apiIds twice and
 * ApiConfig.Companion before the throw below.
 */
package com.bytedance.helios.apimonitor.detector

import android.util.SparseArray
import com.bytedance.helios.sdk.ApiConfig
import com.bytedance.helios.sdk.FlashApiIds
import kotlin.jvm.internal.Lambda

internal class CameraFlashDetectorMFlashApiConfigList2(
    internal val detector: CameraFlashDetector
) : Lambda<SparseArray<ApiConfig>>(0), Function0<SparseArray<ApiConfig>> {

    override fun invoke(): SparseArray<ApiConfig> {
        val sparseArray = SparseArray<ApiConfig>()
        val flashApiIds = FlashApiIds.apiIds
        val flashApiIds2 = FlashApiIds.apiIds
        val companion = ApiConfig.Companion
        // Always fails; no configuration table is ever returned.
        throw NullPointerException()
    }
}
