package com.bytedance.android.monitorV2.spark_tracing.gen

/**
 * The settings handed with the client to the native tracing object at init: the repository's
 * size and storage path, the manifest and reference map sources, the references used, what is
 * recorded, and logging.
 */
interface SparkTracingNativeConfig {
    val repoSize: Long
    val isRecordUsedPropertyOnly: Boolean
    val isReferenceMappingEnabled: Boolean
    val isLogEnable: Boolean

    fun getManifestSrc(): String

    fun getPulseInterval(): Long

    fun getReferenceMapSrc(): String

    fun getReferencesUsed(): String

    fun getRepoDbStoragePath(): String
}
