/*
 * Callback that receives play-state updates as an event type plus a map of values.
 */
package com.ss.android.ugc.aweme.belnotia.callback

import androidx.annotation.Keep

/**
 *播放状态回调
 *
 */
@Keep
interface UpdateCallback {
    fun update(eventType: Int, map: Map<String, Any?>)

    companion object
}
