package com.ss.android.service.idladdtionaldef.fe

/**
 * Each status's integer code is its value, not its ordinal.
 */
enum class UploadingStatus(val value: Int) {
    // 未知或无上传状态
    Unknown(0),

    // 上传中
    Uploading(1),

    // 上传完成 成功
    Success(2),

    // 上传完成 失败
    Fail(3);
}
