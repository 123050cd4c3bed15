package com.ss.android.business.web.ttp_hook

import com.bytedance.lynx.hybrid.webkit.WebViewHooker

/**
 * The hook target set once the WebView hook is on: with it set, each WebView made in a context of
 * the settings' exclude list keeps its own provider.
 */
internal class WebViewRequestHook : WebViewHooker.HookTarget
