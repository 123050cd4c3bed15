/*
 * Defines the closed set of ViewAction messages the page-solve screen can dispatch, so a handler
 * can match every case exhaustively with a when. Objects carry no payload and are singletons. Data
 * classes carry the values a step needs, such as a question id, header preview state, WebView
 * layout numbers or an unlock reason.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import app.dispatch.ViewAction
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRequest
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderState
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewResult
import com.ss.android.business.web.preloader.PreloadObserveData

sealed interface PageSolveAction : ViewAction {
    /**
     * The request is nullable, so whoever handles this action must cope with no request being
     * supplied.
     */
    data class StartPageSolve(
        val request: PageSolveRequest?,
    ) : PageSolveAction

    object PageSolveDefault : PageSolveAction

    /** 选中子题 */
    data class SelectQuestion(val qid: String) : PageSolveAction

    /**
     * selectedQuestionId may be null, meaning the header state is passed on without any question
     * id.
     */
    data class OpenFullPageHeaderPreview(
        val state: FullPageResultHeaderState,
        val selectedQuestionId: String?,
    ) : PageSolveAction

    /**
     * Carries the FullPagePreviewResult back so it can be applied after a header preview closes.
     */
    data class ApplyFullPageHeaderPreviewResult(
        val result: FullPagePreviewResult,
    ) : PageSolveAction

    /** 转发结果区的 action */
    data class QueryResultViewAction(val action: ViewAction) : PageSolveAction

    /** H5 加载状态变化 */
    data class WebLoadStateChanged(val preloadObserveData: PreloadObserveData) : PageSolveAction

    /** 更新 WebView 位置 */
    data class UpdateWebviewPosition(val contentBottomHideHeight: Int) : PageSolveAction

    /** 更新 WebView 可见性 */
    data class UpdateWebviewVisibility(val visible: Boolean) : PageSolveAction

    /** 更新题干高度 */
    data class UpdateQuestionStemHeight(val height: Int) : PageSolveAction

    object PageSolveAbortAction : PageSolveAction

    object PageSolveRetryAction : PageSolveAction

    /**
     * 解锁页面并继续，携带解锁的 reason
     */
    data class UnlockPageAndContinue(
        val reason: String,
        val requireLockedNormalSolution: Boolean,
    ) : PageSolveAction

    object PageSolveBackAction : PageSolveAction
}
