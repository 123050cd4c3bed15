package com.ss.android.common.utility.utils

/** Named duration tracking on [ElapsedTimer]: the milliseconds since the name's start (0 if never started). */
object TrackDurationUtils {
    @JvmStatic
    fun start(name: String) = ElapsedTimer.start(name)

    @JvmStatic
    fun startTrack(name: String) = start(name)

    @JvmStatic
    fun startTiming(name: String) = start(name)

    @JvmStatic
    fun getDuration(name: String): Long = ElapsedTimer.getElapsedTime(name)

    @JvmStatic
    fun stopTrack(name: String): Long = getDuration(name)

    @JvmStatic
    fun duration(name: String): Long = getDuration(name)
}
