/*
 * Fills log parameters for a pull-down that finished at the top: size in dp, duration in ms, and
 * the page given at construction.
 */
package com.ss.android.business.homepagev2

import com.welsato.common.track.LogParams
import com.ss.android.business.homepagev2.mvi.HomeGridMVIIntent

internal class ReportPullDownParams(
    private val action: HomeGridMVIIntent.PullDownAtTopFinished,
    private val page: String
) : (LogParams) -> Unit {
    override fun invoke(params: LogParams) {
        params.put("size", action.sizeDp)
        params.put("duration", action.durationMs)
        params.put("page", page)
    }
}
