/*
 * Receives a bitmap load's outcome: a possibly null bitmap or error message.
 */
package com.ss.android.infrastructure.image

import android.graphics.Bitmap

interface BitmapLoadListener {
    fun onLoadSuccess(bitmap: Bitmap?)
    fun onLoadFailed(errorMsg: String?)
}
