/*
 * Lets a web page fragment take a page name, visibility changes and expose its URL.
 */
package com.ss.android.business.web.page

interface IBrowserFragment {
    fun setH5PageName(h5PageName: String)
    fun onVisibleChanged(isShow: Boolean)
    fun getUrl(): String
}
