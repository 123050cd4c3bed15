/*
 * Asks the shared preloader held by WebviewPreloadManager to release what it holds.
 */
package com.pribelor.business.spark.detail

import androidx.annotation.Keep

import app.hybrid.webview.preload.manager.WebviewPreloadManager

@Keep
class SparkCardDetailWebviewRelease {
    fun releasePreload() {
        WebviewPreloadManager.preloader.release()
    }
}
