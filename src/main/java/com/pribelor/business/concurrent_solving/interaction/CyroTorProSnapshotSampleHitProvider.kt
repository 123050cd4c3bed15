/*
 * Decides whether the snapshot report sample is hit. A compile-time debug flag forces a hit, and
 * otherwise a feature gate decides.
 */
package com.pribelor.business.concurrent_solving.interaction

/**
 * 开发环境开关：为 true 时始终命中抽样。
 */
@Suppress("SimplifyBooleanWithConstants")
private val debugSdkDevMode: Boolean = false

internal fun cyroTorProSnapshotSampleHit(): Boolean {
    return debugSdkDevMode || BaseFeatureGK.inst.concurrent_solving_pro_snapshot_report.isValueEnable
}
