package com.welsato.common.track

/**
 * 冷启动最终统计快照，串联一次上报所需的全部字段。
 */
data class ColdStartPerformanceSnapshot(
    val scene: String,
    val isNewUser: Boolean,
    val attachBaseContextDurationMs: Long,
    val applicationCreateDurationMs: Long,
    val splashFirstFrameDurationMs: Long,
    val splashToMainDurationMs: Long,
    val mainFirstFrameDurationMs: Long,
    val coldToSplashDurationMs: Long,
    val coldToMainDurationMs: Long,
    val initWallDurationMs: Long,
    val totalInitTaskDurationMs: Long,
    val initTaskCount: Int,
    val slowTasks: List<SlowInitTaskSnapshot>,
)
