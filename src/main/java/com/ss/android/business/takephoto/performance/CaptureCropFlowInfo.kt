package com.ss.android.business.takephoto.performance

/**
 * 拍摄后续流程快照。
 */
data class CaptureCropFlowInfo(
    val retakeStrategy: String = "none",
    val retakeEligible: Boolean? = null,
    val autoRetakeGroup: String? = null,
    val timeoutFallbackGroup: String? = null,
    val selectedSource: String? = null,
    val retakeSkipReason: String? = null,
    val initialBlurScore: Double? = null,
    val retakeCaptureId: String? = null,
    val retakeBlurScore: Double? = null,
)
