/*
 * Two play event kinds, video and audio.
 */
package com.ss.android.ugc.aweme.video.config

enum class EventPlayType {
    VIDEO,
    AUDIO,
}
