/*
 * A timed lip-sync value; isDispatched sits outside the constructor, so equals and hashCode ignore
 * it.
 */
package com.bytedance.ehi.common.audio_record.core

import androidx.annotation.Keep

@Keep
data class GLipSyncData(
    val start: Float,
    val end: Float,
    val value: String
) {
    @Transient
    var isDispatched: Boolean = false
}
