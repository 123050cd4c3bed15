package com.ss.android.business.web.ttp_hook

import android.content.Context
import androidx.annotation.Keep
import app.init.ContextInitializer
import com.bytedance.lynx.hybrid.webkit.WebViewClientHolder
import com.bytedance.lynx.hybrid.webkit.WebViewHooker
import com.bytedance.lynx.hybrid.webkit.WebViewProviderExt
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class WebHookImpl : ContextInitializer {

    override fun init(context: Context) {
        // The switch is read once at init. When it is off, no hook, holder or provider is
        // registered.
        if (!TtpHookUtils.isWebViewHookEnabled()) {
            WebHookLog.logInfo("WebViewHook", "don't hook web view request")
            return
        } else {
            WebHookLog.logInfo("WebViewHook", "start init web hook!!")
        }
        WebViewHooker.hookTarget = WebViewRequestHook()
        WebViewHooker.hookWebViewProvider(BaseApplication.instance)
        // 按 slot 注册到对应的列表中，slot 为负时不注册
        val injector: WebViewClientHolder = WebViewHookInjector()
        val injectorSlot = injector.slot
        if (injectorSlot >= 0) {
            val clients: MutableList<WebViewClientHolder> =
                WebViewClientHolder.clientsBySlot[injectorSlot] ?: ArrayList()
            clients.add(injector)
            WebViewClientHolder.clientsBySlot[injector.slot] = clients
        }
        // Collection of the Gecko init state runs in the background; init does not wait for it.
        GlobalScope.launch(Dispatchers.IO) {
            webViewAjaxHookInit()
        }
        val provider: WebViewProviderExt = WebViewHookProvider()
        val providerSlot = provider.slot
        if (providerSlot >= 0) {
            val providers: MutableList<WebViewProviderExt> =
                WebViewProviderExt.extsBySlot[providerSlot] ?: ArrayList()
            providers.add(provider)
            WebViewProviderExt.extsBySlot[provider.slot] = providers
        }
        // Registered after WebViewHookInjector, so in a shared slot it comes later in the list.
        val ttpHook: WebViewClientHolder = TtpWebViewHook()
        val ttpHookSlot = ttpHook.slot
        if (ttpHookSlot >= 0) {
            val clients: MutableList<WebViewClientHolder> =
                WebViewClientHolder.clientsBySlot[ttpHookSlot] ?: ArrayList()
            clients.add(ttpHook)
            WebViewClientHolder.clientsBySlot[ttpHook.slot] = clients
        }

    }
}
