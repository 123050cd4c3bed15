package app.hybrid.webview.preload.manager

import android.annotation.SuppressLint
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader

/**
 * Keeps the spark card detail page's web view loading ahead of the page. No file names the card
 * page's address, so the preloaded view loads the empty address.
 */
object WebviewPreloadManager {
    val preloader: AbstractWebviewPreLoader get() = SparkCardDetailPreLoader

    @SuppressLint("StaticFieldLeak")
    private object SparkCardDetailPreLoader : AbstractWebviewPreLoader() {
        override val url: String = ""
        override val geckoChannel: String = ""
        override val scene: String = "spark_card_detail"
        override val logTag: String = "SparkCardDetailPreLoader"

        override fun onPreload() {}
    }
}
