package com.pribelor.business.spark.detail

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.business.web.preloader.PreloadObserveData

/**
 * Keeps the spark card detail page's web view loading ahead of the page. No file names the card
 * page's address, so the preloaded view loads the empty address.
 */
@SuppressLint("StaticFieldLeak")
object SparkDetailWebLoader : AbstractWebviewPreLoader() {
    override val url: String = ""
    override val geckoChannel: String = ""
    override val scene: String = "spark_card_detail"
    override val logTag: String = "SparkCardDetailPreLoader"

    private val state = MutableLiveData<WebLoadState>()
    private var source: LiveData<PreloadObserveData>? = null
    private val follow = Observer<PreloadObserveData> { state.value = it.loadState }

    /** Load state of the view loaded last, the one the card page gets next; null before any preload. */
    val loadState: LiveData<WebLoadState> get() = state

    override fun onPreload() {}

    override fun loadUrl(webview: WebView?) {
        val next = webLoadStates[webview ?: return]
        if (next != null && next !== source) {
            source?.removeObserver(follow)
            source = next
            next.observeForever(follow)
        }
        super.loadUrl(webview)
    }
}
