/*
 * Data holder with a platform number, defaulting to 3; @Keep retains it.
 */
package com.ss.android.ex.event.api.model

import androidx.annotation.Keep

@Keep
data class EventTrackerModel(

    // 平台号
    var platform: Int = 3
)
