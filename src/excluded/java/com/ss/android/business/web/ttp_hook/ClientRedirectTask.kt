package com.ss.android.business.web.ttp_hook

import android.net.Uri
import android.webkit.WebView
import com.bytedance.lynx.hybrid.webkit.WebViewHooker
import kotlin.jvm.internal.Ref

class ClientRedirectTask(
  private val view: WebView,
  private val copyHeaders: Map<String, String>,
  private val retUri: Ref.ObjectRef<Uri>,
  private val isForMainFrame: Ref.BooleanRef,
  private val method: Ref.ObjectRef<String>
): Runnable {
  override fun run() {
    val webViewClient = WebViewHooker.webViewClients.get(this.view)?.get()
    if (webViewClient == null || !webViewClient.shouldOverrideUrlLoading(
        this.view,
        NetworkRequest.RedirectRequest(
          this.retUri,
          this.isForMainFrame,
          this.method,
          copyHeaders
        )
      )
    ) {
      if (copyHeaders.isEmpty()) this.view.loadUrl((retUri.element as Uri).toString()) else this.view.loadUrl(
        (retUri.element as Uri).toString(), copyHeaders
      )
    }
  }
}
