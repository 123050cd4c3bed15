package com.ss.common.imageupload

/**
 * auth 结果返回体
 * @param auth Nullable
 * @param fromCache 是否来自缓存
 * @param errCode 错误码
 * @param errMsg 错误信息
 * @param elapsedTime 获取 auth 所耗时间
 */
data class AuthParams(
    val auth: UploadAuth?,
    val fromCache: Boolean,
    val errCode: Int,
    val errMsg: String,
    val elapsedTime : Long,
)
