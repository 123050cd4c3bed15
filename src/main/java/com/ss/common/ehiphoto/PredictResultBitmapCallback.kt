/*
 * A bitmap callback that receives a bitmap and does nothing with it.
 */
package com.ss.common.ehiphoto

import android.graphics.Bitmap

private object PredictResultBitmapCallback : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // 无需处理
    }
}
