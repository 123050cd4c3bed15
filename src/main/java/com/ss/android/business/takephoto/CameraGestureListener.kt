/*
 * Tracking handler for the camera gestures: it supplies a screen-space rect whose touches are
 * ignored and receives both swipe directions.
 */
package com.ss.android.business.takephoto

import android.graphics.Rect

import com.welsato.common.track.ITrackHandler

interface CameraGestureListener : ITrackHandler {
    val ignoreRect: Rect?

    fun onFlingLeft2Right(silent: Boolean): Boolean
    fun onFlingRight2Left(silent: Boolean): Boolean
}
