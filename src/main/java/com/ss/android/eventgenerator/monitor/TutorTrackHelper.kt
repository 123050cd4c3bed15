/*
 * Holds only a log tag and defines no tracking methods.
 */
package com.ss.android.eventgenerator.monitor

/**
 * 答疑相关打点
 */
object TutorTrackHelper {
    private val TAG = TutorTrackHelper::class.java.simpleName

}
