package app.hybrid.webview.preload.manager

import com.pribelor.business.spark.detail.SparkDetailWebLoader
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader

/**
 * Hands the spark card detail page the web view its loader keeps loading ahead of the page.
 */
object WebviewPreloadManager {
    val preloader: AbstractWebviewPreLoader get() = SparkDetailWebLoader
}
