package com.bytedance.lynx.hybrid.webkit

import android.webkit.CookieManager

/**
 * The framework's cookie manager and the one asked for once the WebView hook is in place.
 */
class CookieManagerPair(
    var originCookieManager: CookieManager?,
    var wrappedCookieManager: CookieManager?
)
