package com.ss.android.service.idladdtionaldef.fe.note

/**
 * 上传状态
 */
enum class NoteUploadingStatus(val value: Int) {
    /**
     * Unknown takes 0, so a zero value maps to no known state.
     */
    Unknown(0),
    Uploading(1), // 正在上传
    Success(2), // 上传成功
    Fail(3); // 上传失败
}
