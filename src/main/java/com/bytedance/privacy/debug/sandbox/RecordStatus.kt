package com.bytedance.privacy.debug.sandbox

/**
 * 沙箱DFID校验结果
 */
enum class RecordStatus {
    // 正常
    CHECK_SUCCESS,

    // 拦截
    CHECK_FAILED,

    // 请求出逃（网络沙箱拦截请求、但请求已出逃）
    REQUEST_ESCAPE
}
