/*
 * Launches a share for the question-result scene in the given scope. A dimmed global loading
 * dialog covers the share, and the current and source page info are logged with it.
 */
package com.pribelor.business.solving.point

import com.pribelor.common.business.utility.share.startShare
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object PointDialogHelper {
    fun tryToGetPoint(
        scope: CoroutineScope,
        curPageInfo: PageInfo,
        fromPageInfo: PageInfo,
    ) {
        scope.launch {
            // 展示loading dialog
            GlobalLoadingHelper.showLoading(isDimEnable = true)
            // The finally block hides the loading dialog even if startShare throws or the
            // coroutine is cancelled; any exception still propagates to the scope.
            try {
                val logParams = LogParams().apply {
                    addPageInfo(curPageInfo)
                    addFromPageInfo(fromPageInfo)
                    put("share_scene", "question_result")
                }
                // The loading dialog stays up until this call returns or fails.
                startShare(0L, 0L, logParams, 1000, null, null, ShareManger.ShareOptions(4))
            } finally {
                // dismiss loading dialog
                GlobalLoadingHelper.hideLoading()
            }
        }
    }
}
