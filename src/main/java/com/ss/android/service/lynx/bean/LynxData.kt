package com.ss.android.service.lynx.bean

import androidx.annotation.Keep

/**
 * 通用的数据传输容器
 */
@Keep
data class LynxData<T>(
    val teaParams: Any?,
    val data: T? = null,
)
