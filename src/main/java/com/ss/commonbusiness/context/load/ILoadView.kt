/*
 * Declares the load-state calls for content, loading, network error, error, empty and custom
 * renderer states, with null defaults so callers may omit messages.
 */
package com.ss.commonbusiness.context.load

import app.loadstate.BaseStatusRenderer

interface ILoadView {

    fun showContent()

    fun showLoading(msg: String? = null, res: Int? = null)

    fun showNetworkError(errorMsg: String? = null)

    fun showError(errorMsg: String? = null)

    fun showEmpty(msg: String? = null)

    fun addCustomLoadStatus(loadingStatus: BaseStatusRenderer)

    fun showCustomLoadStatus(loadingStatusClass: Class<out BaseStatusRenderer>, msg: String? = null)
}
