package com.ss.android.components_api.widget_api.bean

import androidx.annotation.Keep

/**
 * 每个页面的统计
 */
@Keep
data class TeaParams(
    val page: String? = "",
    val fromPage: String? = "",
    val questionId: String? = "",
)
