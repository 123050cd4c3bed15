/*
 * Holds one RTC message made of a type, text, and audio and video readiness flags; toString gives
 * its JSON form.
 */
package com.pribelor.commonbusiness.rtc

import androidx.annotation.Keep
import com.ss.android.common.utility.GsonUtils

@Keep
data class RTCMessage (
    val type: Int?,
    val text: String? = "",
    val audio_ready: Boolean? = false,
    val video_ready: Boolean? = false,
){
    override fun toString(): String = GsonUtils.toJson(this)

    companion object
}
