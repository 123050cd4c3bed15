/*
 * Declares one method that maps a UrlRequest to the UrlRequest to load.
 */
package com.bytedance.lynx.hybrid.webkit

import internal.platform.hybrid.kit.url.UrlRequest

/**
 * 用于处理KitView主要url的拦截, 返回拦截后的url
 */
interface MainUrlInterceptor {
    fun intercept(request: UrlRequest): UrlRequest
}
