/*
 * Loading outcome: a status, plus an optional error code and message.
 */
package com.pribelor.business.glivetutor.bizui

import androidx.annotation.Keep

@Keep
data class LiveTutorLoadingData(
    val status: LiveTutorLoadingStatus,
    val errorCode: Int? = null,
    val errorMsg: String? = null,
)
