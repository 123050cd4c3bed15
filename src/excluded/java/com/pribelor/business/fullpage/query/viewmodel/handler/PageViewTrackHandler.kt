/*
 * Logs a page_view event that measures how far the answer page was read. Scroll actions raise a
 * running maximum of the vertical offset. A consume-rate action turns that maximum and the
 * reported heights into view ratios, logs them with the current answer's params, then clears the
 * maximum.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.event3.SolutionSelection
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.extension.toBitString
import com.ss.commonbusiness.context.track.logEventWithParams
import kotlin.math.min
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class PageViewTrackHandler(
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseHandler(repo, emit) {

    /**
     * Largest scrollY seen since the last logged page_view.
     */
    private var contentOffsetY: Int = 0

    override fun onResult(action: ViewAction) {

        if (action is UIAction.LogResultConsumeRateAction) {
            val (
                contentHeight: Int,
                scrollViewHeight: Int,
                webviewHeight: Int,
                curAnswer: SolutionSelection?,
                pageStayTimeDuration: Long

            ) = action
            val solutionSelection = curAnswer ?: repository.currentState()
            // With a non-positive content or scroll-view height nothing is logged, and the offset
            // is kept for the next attempt.
            if (contentHeight > 0 && scrollViewHeight > 0) {
                val screenHeight: Int =
                    UIUtils.getScreenHeight(BaseApplication.getAppContext())
                val params = LogParams().apply {
                    put("page", "thread_solving_page")
                    val curAnswerItem = solutionSelection?.answerExt()
                    put(
                        "is_unlock",
                        (curAnswerItem?.lockStatus == 0)
                            .toBitString()
                    )
                    put("device_height", screenHeight)
                    put("content_height", contentHeight)
                    put("webview_height", webviewHeight)
                    put("content_offsety", contentOffsetY)
                    // Integer percent of content seen: screen 2000, offset 1000 and content 5000
                    // give 3000 * 100 / 5000 = 60, capped at 100.
                    val contentViewRatio: Int = min(
                        (screenHeight + contentOffsetY) * 100 / contentHeight, 100
                    )
                    put("content_view_ratio", contentViewRatio)
                    // Zero without a web view, and 100 when the content fits in the scroll view.
                    // Otherwise, with scroll view 1800, content 5000, web view 4000 and offset
                    // 1000, the seen part of the web view is 1800 - 1000 + 1000 = 1800, giving 45.
                    val webViewRatio: Int = if (webviewHeight <= 0) {
                        0
                    } else if (contentHeight <= scrollViewHeight) {
                        100
                    } else {
                        (scrollViewHeight - (contentHeight - webviewHeight) + contentOffsetY) * 100 / webviewHeight
                    }
                    put("web_view_ratio", webViewRatio)
                    put("page_stay_time_duration", pageStayTimeDuration)
                    putMap(repository.buildParams(solutionSelection))
                }
                logEventWithParams("page_view", params, false)
                contentOffsetY = 0
            }
        }

        if (action is UIAction.UpdateScrollYAction) {
            contentOffsetY = maxOf(contentOffsetY, action.scrollY)
        }
    }

}
