/*
 * Failure kinds for LiveTutorLoadingData; @Keep keeps the names through shrinking.
 */
package com.pribelor.business.glivetutor.bizui

import androidx.annotation.Keep

@Keep
enum class LiveTutorLoadingStatus {
    INIT_ERROR,
    STATUS_API_ERROR,
    WEB_FAIL,
    CROWDED_RIGHT_NOW,
    NEED_UPDATE_PRO
}
