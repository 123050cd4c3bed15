package com.ss.common.ehiphoto

/**
 * Status and landmark members come from result, the chosen local or server outcome. The durations
 * are null when that side's result was invalid.
 */
data class PackPhotoDetectResult(
    val result: DetectResult,
    val localResult: DetectResult.LocalSDKResult?,
    val serverResult: DetectResult.ServerResult?,
    val notUseServerReason: Pair<NotServerReason, String>,
    val localAlgorithmDuration: Long?,
    val serverAlgorithmDuration: Long?,
) : PhotoDetectStatus by result, PhotoLandmarks by result {

    /**
     * @property LOCAL 本地结果接口结果
     * @property SERVER 服务端接口结果
     */
    enum class ResultType {
        LOCAL, SERVER
    }

    /**
     * 不使用服务端结果原因
     * @property LOCAL_NOT_PASS 本地算法没有框题成功
     * @property SERVER_TIMEOUT 服务端返回超时
     */
    enum class NotServerReason(val str: String) {
        NONE("NONE"),
        LOCAL_NOT_PASS("LOCAL_NOT_PASS"),
        SERVER_FAIL("SERVER_FAIL"),
        SERVER_TIMEOUT("SERVER_TIMEOUT");
    }
}
