package com.pribelor.business.spark.detail

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import java.lang.ref.WeakReference

/**
 * Keeps the spark card detail page's web view loading ahead of the page. No file names the card
 * page's address, so the preloaded view loads the empty address.
 */
@SuppressLint("StaticFieldLeak")
object SparkDetailWebLoader : AbstractWebviewPreLoader() {
    override val url: String = ""
    override val geckoChannel: String = ""
    override val scene: String = ""
    override val logTag: String = "SparkCardDetailPreLoader"

    private var lastLoaded: WeakReference<WebView>? = null

    /** Load state, as it is now, of the view loaded last, the one the card page gets next; null before any preload. */
    val loadState: LiveData<WebLoadState>
        get() = MutableLiveData(webLoadStates[lastLoaded?.get()]?.value?.loadState)

    override fun onPreload() {}

    override fun loadUrl(webview: WebView?) {
        lastLoaded = WeakReference(webview ?: return)
        super.loadUrl(webview)
    }
}
