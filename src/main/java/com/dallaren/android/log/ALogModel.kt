/*
 * Holds log size and upload-window settings; the defaults give maxDirSize 41,943,040 bytes (40
 * MiB) and perSize 2,097,152 bytes (2 MiB).
 */
package com.dallaren.android.log

import androidx.annotation.Keep

@Keep
data class ALogModel(
    val maxDirSize: Int = 1024 * 1024 * 40,
    val perSize: Int = 1024 * 1024 * 2,
    // 用户反馈时，上传的log时长限制
    val uploadUserFeedbackLimitHour: Int = 2, 
    // 自定义异常采集时，上传的log时长限制
    val uploadCustomExceptionLimitHour: Int = 2
)
