/*
 * Pairs media data with a mutable integer play state, default 0.
 */
package com.pribelor.business.music.provider

import androidx.annotation.Keep
import com.ss.android.service.music.MediaData

@Keep
class MediaDataWithStatus(
    var data: MediaData,
    var playState: Int = 0
)
