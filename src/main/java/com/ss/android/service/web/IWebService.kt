/*
 * Declares web navigation: feedback, local web view, URL prefetch and saving an environment value.
 */
package com.ss.android.service.web

interface IWebService {

    fun jumpFeedback(fromPage: String, source: String)
    fun jumpLocalWebView(url: String, fromPage: String?)
    fun prefetchUrl(url: String)
    fun saveAiUrlEnv(env: String)
}
