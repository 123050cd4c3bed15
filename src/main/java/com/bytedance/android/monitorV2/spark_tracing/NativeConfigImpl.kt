/*
 * Implements SparkTracingNativeConfig from values fixed at construction: repoSize and the three
 * flags are overridden properties, and the other getters return the stored strings. The pulse
 * interval is always 0, and the set of used references is turned into a JSON array string on each
 * call.
 */
package com.bytedance.android.monitorV2.spark_tracing

import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNativeConfig
import org.json.JSONArray

open class NativeConfigImpl(
        override val repoSize: Long,
        private val _manifestSource: String,
        private val _referenceMapSource: String,
        private val _repoDbStoragePath: String,
        private val _referencesUsed: Set<String>,
        override val isRecordUsedPropertyOnly: Boolean,
        override val isReferenceMappingEnabled: Boolean,
        override val isLogEnable: Boolean
) : SparkTracingNativeConfig {

    override fun getManifestSrc(): String {
        return _manifestSource
    }

    override fun getPulseInterval(): Long {
        return 0L
    }

    override fun getReferenceMapSrc(): String {
        return _referenceMapSource
    }

    override fun getReferencesUsed(): String {
        return try {
            // An empty set yields "[]"; if JSONArray construction throws, the result is an empty
            // string rather than an exception.
            JSONArray(_referencesUsed).toString()
        } catch (t: Throwable) {
            ""
        }
    }

    override fun getRepoDbStoragePath(): String {
        return _repoDbStoragePath;
    }
}
