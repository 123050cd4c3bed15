package app.preload

import android.webkit.WebSettings
import android.webkit.WebView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.debug3.DebugSettings
import spark.bridge.SparkServiceDelegate

/**
 * Other code calls web features through this contract. saveAiUrlEnv has an empty default body, so
 * implementations may leave it out.
 */
interface WebService {
    fun saveAiUrlEnv(env: String?) {}

    // 预下载网站
    fun prefetchUrl(url: String)

    fun getBrowserHeader(domain: String): Map<String, String>

    fun setWebUserSettings(webview: WebView)

    // 本地webview拦截jump
    fun jumpLocalWebView(jumpUrl: String, url: String?)

    /**
     * JvmStatic lets Java callers reach applyWebSettings directly, without going through INSTANCE.
     */
    object WebSettingsHelper {
        @JvmStatic
        fun applyWebSettings(webView: WebView) {
            val userAgentString: String = webView.getSettings().getUserAgentString()
            // The markers are appended after the current user agent, so the platform string stays
            // as the prefix. gauth_is_ttp is always "1" or "0".
            val userAgent: String =
                userAgentString + "; eh_i/" + DebugSettings.appName + "; gauth_channel/" + ChannelUtils.getChannel(BaseApplication.appContext) + "; gauth_is_ttp/" + if (SparkServiceDelegate.instance.isUSTTP()) "1" else "0"
            webView.getSettings().setUserAgentString(userAgent)
            webView.setVerticalScrollBarEnabled(true)
            val webSettings: WebSettings = webView.getSettings()
            webSettings.setJavaScriptEnabled(true)
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.setDomStorageEnabled(true)
            webSettings.setAllowFileAccess(false)
            // Of two calls to the same setter, the last one decides. File access ends up on, while
            // access from file URLs stays off.
            webSettings.setAllowFileAccess(true)
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAllowContentAccess(true)
            webSettings.setLoadsImagesAutomatically(true)
            webSettings.setUseWideViewPort(true)
            webSettings.setMediaPlaybackRequiresUserGesture(false)
        }
    }
}
