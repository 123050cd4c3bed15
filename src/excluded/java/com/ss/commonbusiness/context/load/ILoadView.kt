package com.ss.commonbusiness.context.load

import common.page.load.status.LoadingStatus

/**
 * Message and resource arguments default to null, so callers may omit them.
 */
interface ILoadView {

    fun showContent()

    fun showLoading(msg: String? = null, res: Int? = null)

    fun showNetworkError(errorMsg: String? = null)

    fun showError(errorMsg: String? = null)

    fun showEmpty(msg: String? = null)

    fun addCustomLoadStatus(loadingStatus: LoadingStatus)

    fun showCustomLoadStatus(loadingStatusClass: Class<out LoadingStatus>, msg: String? = null)
}
