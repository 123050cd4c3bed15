/*
 * Applies each key-bitmap pair with updateBitmap. A NullPointerException for one pair is logged,
 * and the remaining pairs are still applied.
 */
package com.ss.android.ui_standard.animate

import android.graphics.Bitmap
import logging.Logger

fun SafeLottieView.updateBitmaps(vararg getKeyAndBitmapRes: Pair<String, Bitmap>) {
    getKeyAndBitmapRes.forEach {
        try {

            this.updateBitmap(it.first, it.second)
        } catch (e: NullPointerException) {
            Logger.appLoggerHolder.e("SafeLottieView", "handleLocalizationInBitmapMode error ")
        }

    }
}
