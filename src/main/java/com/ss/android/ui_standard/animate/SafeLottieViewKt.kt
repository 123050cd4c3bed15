package com.ss.android.ui_standard.animate

import android.graphics.Bitmap
import logging.Logger2

/**
 * A NullPointerException for one pair is logged and the remaining pairs are still applied.
 */
fun SafeLottieView.updateBitmaps(vararg getKeyAndBitmapRes: Pair<String, Bitmap>) {
    getKeyAndBitmapRes.forEach {
        try {

            this.updateBitmap(it.first, it.second)
        } catch (e: NullPointerException) {
            Logger2.appLoggerHolder.e("SafeLottieView", "handleLocalizationInBitmapMode error ")
        }

    }
}
