/*
 * Provides a @Keep class whose one method forwards to SparkStepWebviewPreloader.releasePreload.
 */
package com.pribelor.business.spark.step

import androidx.annotation.Keep

@Keep
class SparkStepWebviewRelease {
    fun releasePreload() {
        SparkStepWebviewPreloader.releasePreload()
    }
}
