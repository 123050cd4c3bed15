/*
 * Holds only a log tag and defines no tracking methods.
 */
package com.ss.android.eventgenerator.monitor

/**
 * 解题耗时打点
 */
object SolvingDevTrackHelper {
    val TAG = SolvingDevTrackHelper::class.java.simpleName

}
