package com.pribelor.business.solving.machine.sparkvideo

import com.ss.android.business.web.preloader.AbstractWebviewPreLoader

/**
 * The solving page's spark video web page preloader. No file names the page's address, so it
 * preloads nothing; the page resets it when it closes.
 */
val sparkVideoPreLoader: AbstractWebviewPreLoader = SparkVideoPreLoader

object SparkVideoPreLoader : AbstractWebviewPreLoader() {
    override val url: String = ""
    override val geckoChannel: String = "spark_video"
    override val scene: String = "spark_video"
    override val logTag: String = "SparkVideoPreLoader"
    override val preloadEnabled: Boolean = false

    override fun onPreload() {}
}
