package com.bytedance.lynx.hybrid.webkit

import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewHookerTest {

    private val providerClass = Class.forName("android.webkit.WebViewProvider")
    private val calls = mutableListOf<String>()
    private var clientOfRealProvider: WebViewClient? = null

    // The framework's provider of one WebView: records the calls that reach it.
    private val realProvider = Proxy.newProxyInstance(providerClass.classLoader, arrayOf(providerClass)) { _, method, args ->
        calls += method.name
        if (method.name == "setWebViewClient") {
            clientOfRealProvider = args[0] as WebViewClient
        }
        null
    }

    @After
    fun unregisterHooks() {
        WebViewProviderExt.extsBySlot.clear()
        WebViewClientHolder.clientsBySlot.clear()
        WebViewInitializeModel.currentProgress = WebViewInitializeModel.InitializationProgress.START
    }

    @Test
    fun hookedProviderRunsCallsThroughTheRegisteredHooksBeforeTheApp() {
        WebViewProviderExt.extsBySlot[0] = mutableListOf(object : WebViewProviderExt() {
            override val slot = 0
            override fun loadUrl(url: String) {
                calls += "ext:$url"
                super.loadUrl(url)
            }
        })
        WebViewClientHolder.clientsBySlot[0] = mutableListOf(object : WebViewClientHolder() {
            override val slot = 0
            override fun onPageFinished(view: WebView?, url: String?) {
                calls += "hook:$url"
                super.onPageFinished(view, url)
            }
        })
        WebViewHooker.resolveReflectionMembers()
        val hooked = WebViewHooker.WebViewProviderHandler(realProvider, null).proxy!!

        providerClass.getMethod("init", Map::class.java, Boolean::class.javaPrimitiveType)
            .invoke(hooked, HashMap<String, Any>(), false)
        providerClass.getMethod("loadUrl", String::class.java).invoke(hooked, "file:///page.html")
        providerClass.getMethod("setWebViewClient", WebViewClient::class.java).invoke(hooked, object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                calls += "app:$url"
            }
        })
        clientOfRealProvider!!.onPageFinished(null, "file:///page.html")

        assertEquals(
            listOf(
                "init", "setWebViewClient", "setWebChromeClient",
                "ext:file:///page.html", "loadUrl",
                "hook:file:///page.html", "app:file:///page.html"
            ),
            calls
        )
    }

    @Test
    fun hookedFactoryHandsOutTheCookieManagerOnceTheProviderIsSwapped() {
        val factoryClass = Class.forName("android.webkit.WebViewFactoryProvider")
        val cookieManager = CookieManager.getInstance()
        val realFactory = Proxy.newProxyInstance(factoryClass.classLoader, arrayOf(factoryClass)) { _, method, _ ->
            if (method.name == "getCookieManager") cookieManager else null
        }
        WebViewInitializeModel.updateProgress(true, WebViewInitializeModel.InitializationProgress.PROVIDER)
        val hooked = WebViewHooker.WebViewFactoryHandler(realFactory).proxy!!

        assertEquals(cookieManager, factoryClass.getMethod("getCookieManager").invoke(hooked))
    }
}
