/*
 * Tracking hooks for playback events. Full-screen changes, start and pause each receive a
 * VideoStateInquirer for reading player state, while duration arrives as a plain Long.
 */
package com.ss.common.ehivideo.tracker

import com.ss.android.videoshop.api.VideoStateInquirer

interface ITrackVideoOnEvent {

    fun onFullScreenChange(isFullScreen:Boolean, videoStateInquirer: VideoStateInquirer)

    fun onStartPlay(videoStateInquirer: VideoStateInquirer)

    fun onPausePlay(videoStateInquirer: VideoStateInquirer)

    fun onDuration(duration: Long)
}
