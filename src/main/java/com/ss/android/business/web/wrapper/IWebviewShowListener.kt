/*
 * Lets a WebView wrapper report an error, the end of loading, or ready content.
 */
package com.ss.android.business.web.wrapper

interface IWebviewShowListener {
    fun showErrorView(reason: String)
    fun hideLoading()
    fun showContent()
}
