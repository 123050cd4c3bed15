/*
 * Provides a @Keep class whose one method forwards to SparkVideoWebviewPreloader.releasePreload.
 */
package com.pribelor.business.spark.video

import androidx.annotation.Keep

@Keep
class SparkVideoWebviewRelease {
    fun releasePreload() {
        SparkVideoWebviewPreloader.releasePreload()
    }
}
