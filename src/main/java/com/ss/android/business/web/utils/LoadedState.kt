package com.ss.android.business.web.utils

/**
 * Outcomes of a web page load; BLANK means a white screen.
 */
enum class LoadedState {
    INIT, // 初始化、开始加载
    FAIL,
    LOADED_SUCCESS_NOT_BLANK,
    LOADED_SUCCESS_BLANK, //白屏, 但是没有收到错误回调
    LOADED_FAIL_BLANK, //白屏
    LOADED_FAIL_NOT_BLANK, // 非白屏且会收到错误回调
    LOADED_LEAVE,//已离开
    TIME_OUT
}
