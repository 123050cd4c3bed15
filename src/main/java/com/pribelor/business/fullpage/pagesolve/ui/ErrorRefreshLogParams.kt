/*
 * Writes three fields into the given tracking parameters: fixed page and scene names and this
 * instance's page id.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.welsato.common.track.LogParams

/**
 * 为错误刷新后的答案页重载埋点补充页面参数。
 */
internal class ErrorRefreshLogParams(private val pageId: String) : (LogParams) -> Unit {
    override fun invoke(params: LogParams) {
        params.put("page", "fully_solving_page")
        params.put("scene", "page_solve")
        params.put("page_id", pageId)
    }
}
