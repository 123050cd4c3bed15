/*
 * Logs a page-view analytics event that measures how much of the result content the user scrolled
 * through. Each UpdateScrollYAction raises scrollOffsetY to the deepest scroll position seen so
 * far. A LogResultConsumeRateAction then reads that offset, combines it with the screen height and
 * the heights carried by the action to compute integer percentages, and logs them with the view
 * model's params. After logging it resets the offset, so scroll updates must arrive before the log
 * action for the ratios to cover that session.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.toBitString
import com.ss.commonbusiness.context.track.logEventWithParams
import kotlin.math.min

class PageViewTrackHandler(
    repo: QueryResultViewModel,
    emit: (event: UiEvent) -> Unit,
) : BaseHandler(repo, emit) {

    /**
     * Deepest vertical scroll since the last logged event; it only grows until the log branch
     * resets it to 0.
     */
    var scrollOffsetY: Int = 0

    override fun handleAction(action: ViewAction) {
        when (action) {
            is UIAction.LogResultConsumeRateAction -> {
                val contentHeight = action.contentHeight
                val scrollView = action.scrollViewHeight
                val webView = action.webviewHeight
                // Falls back to the view model's current question when the action carries no
                // answer; the result can still be null.
                val answer = action.curAnswer ?: repo.currentQuestion
                val pageStayTimeDuration = action.pageStayTimeDuration
                // When either height is zero or negative, nothing is logged and the offset is not
                // reset, so it carries over to the next log attempt. This check also keeps
                // contentHeight from being zero in the division below.
                if (contentHeight > 0 && scrollView > 0) {
                    val heightPixels =
                        UIUtils.getScreenHeight(BaseApplication.instance)
                    val logParams = LogParams().apply {
                        put("page", "thread_solving_page")
                        put(
                            "is_unlock",
                            (answer?.findAnswerExt()?.lockStatus == 0).toBitString()
                        )
                        put("device_height", heightPixels)
                        put("content_height", contentHeight)
                        put("webview_height", webView)
                        put("content_offsety", scrollOffsetY)
                        // The screen height plus the scroll depth as an integer percentage of the
                        // content height, capped at 100. For example, screen 2000, offset 1000 and
                        // content 6000 give 3000*100/6000 = 50.
                        put("content_view_ratio", min((heightPixels + scrollOffsetY) * 100 / contentHeight, 100))
                        // 0 when there is no web view and 100 when the content fits the scroll
                        // view. Otherwise the part of the web view that is hidden below the scroll
                        // view is subtracted, and the scroll offset is added back. For example,
                        // webView 3000, content 5000, scroll 2000 and offset 1000 give
                        // (3000-3000+1000)*100/3000 = 33.
                        put(
                            "web_view_ratio", if (webView <= 0) {
                                0
                            } else if (contentHeight > scrollView) {
                                ((webView - (contentHeight - scrollView)) + scrollOffsetY) * 100 / webView
                            } else {
                                100
                            }
                        )
                        put("page_stay_time_duration", pageStayTimeDuration)
                        // Merged after the fixed keys, so any matching key from buildParams
                        // replaces the value set above.
                        putMap(repo.buildParams(answer))
                    }

                    logEventWithParams("page_view", logParams, false)
                    // 走完一次埋点逻辑后重置为初始滚动值
                    scrollOffsetY = 0
                }
            }
            is UIAction.UpdateScrollYAction -> {
                // maxOf keeps the deepest position, so scrolling back up does not lower the logged
                // offset.
                scrollOffsetY = maxOf(scrollOffsetY, action.scrollY)
            }
        }
    }

}
