/*
 * Declares the web layer's service contract. It covers business handlers registered by name,
 * half-page-exit and subscribe-result interceptors removed without naming them, and a suspend
 * request whose response is parsed into the given class. It also covers prefetch setup and opening
 * third-party apps with a Boolean callback.
 */
package com.ss.android.service.web.api

import android.app.Activity
import app.business.BusinessHandler
import app.business.ResponseResult
import com.bytedance.news.common.service.manager.IService

interface WebApi : IService {

    fun addBusinessHandler(business: String, handler: BusinessHandler)
    fun removeBusinessHandler(business: String, handler: BusinessHandler?)
    fun injectHalfPageExitInterceptor(interceptor: () -> Unit)
    fun removeHalfPageExitInterceptor()
    fun injectSubscribeResultInterceptor(interceptor: (Int) -> Unit)
    fun removeSubscribeResultInterceptor()
    fun getCommonJsBridgeEvent(): Any

    suspend fun <T : Any> getResponseString2Pb(
        url: String, request: Any, classOfT: Class<T>
    ): ResponseResult<T>

    fun initPrefetch()

    fun openThirdApp(activity: Activity?, appName: String, uri: String, callbackInBackground: Boolean, callback:(Boolean) ->Unit,)
}
