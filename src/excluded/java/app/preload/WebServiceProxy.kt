package app.preload

import android.webkit.WebView
import app.servicelocator.ServiceLocator

object WebServiceProxy : WebService {
    override fun prefetchUrl(prefetchUrl: String) {
        service.prefetchUrl(prefetchUrl)
    }

    override fun saveAiUrlEnv(value: String?) {
        service.saveAiUrlEnv(value)
    }

    override fun getBrowserHeader(domain: String): Map<String, String> {
        return service.getBrowserHeader(domain)
    }

    override fun setWebUserSettings(webview: WebView
    ) {
        service.setWebUserSettings(webview)
    }

    override fun jumpLocalWebView(jumpUrl: String, url: String?) {
        service.jumpLocalWebView(jumpUrl, url)
    }

    /**
     * The one shared instance, for the callers that name it. Creating it runs the lookup below.
     */
    val instance: WebServiceProxy
        get() = this


    /**
     * Looked up once, when the proxy is constructed. Every override only forwards to this object.
     */
    private val service: WebService =
        ServiceLocator.loadFirst(WebService::class.java, "com/ss/android/service/web/IWebService")
}
