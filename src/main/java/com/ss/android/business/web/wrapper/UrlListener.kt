package com.ss.android.business.web.wrapper

/**
 * Told each url an [EHIBasicWebView] loads, after the load was issued.
 */
interface UrlListener {
    fun onLoadUrl(loadUrl: String)
}
