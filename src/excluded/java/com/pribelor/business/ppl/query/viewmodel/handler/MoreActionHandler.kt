/*
 * Turns the actions of a result page's more menu into UI events, bookmark RPCs and analytics
 * events. handleAction tests the action against five UIAction types in turn, and each matching
 * branch also emits a tracking event built from the repo's state map. The bookmarked field is
 * shared state: the bookmark callbacks write it when their replies arrive, and the
 * ShowAddInfoAction branch reads it to fill the dialog. The two bookmark branches show the global
 * loading indicator, and the matching callback cancels it.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import abtest.ABTestHelper
import analytics.EventBuilder
import app.query.result.OpenFeedbackEvent
import app.query.result.ShowMoreDialogUIEvent
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModelApi
import com.pribelor.business.ppl.uitls.isAnswerShareable
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark.RemoveBookmarkQuestionReq
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark.UpdateBookmarkQuestionReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class MoreActionHandler(
    val viewModelScope: CoroutineScope,
    repo: QueryResultViewModelApi,
    emit: (UiEvent) -> Unit,
    val getAnswerViewHeight: () -> Int
) : BaseQueryActionHandler(repo, emit) {
    /**
     * Starts false. GetBookmarkCallback writes it, UpdateBookmarkCallback sets it to true on
     * success and RemoveBookmarkCallback sets it to false on success; it is read here when the
     * more dialog is built.
     */
    var bookmarked: Boolean = false
    override fun handleAction(action: ViewAction) {
        if (action is UIAction.ShowAddInfoAction) {
            val ans = repo.getCurrentQuestion()
            // The first argument is null when there is no current question or solution. It is
            // false when the solution has no answer extensions, and otherwise it is the
            // shareability of the first extension.
            emit(
                ShowMoreDialogUIEvent(
                    ans?.solution?.let { solution ->
                        solution.answerExts?.firstOrNull()?.let {
                            isAnswerShareable(it)
                        } ?: false
                    }, bookmarked
                )
            )
            emit(
                EventBuilder.CustomEntranceEvent(
                    "more_alert",
                    QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(repo)
                )
            )
        }
        if (action is UIAction.HideAddInfoAction) {
            // Sharing runs as a coroutine in the view model scope, so the click event below is
            // emitted without waiting for it.
            viewModelScope.launch {
                this@MoreActionHandler.handleClickShareAction()
            }
            // The source label is "more_alert" unless the AB test is hit, in which case it is
            // empty.
            emit(
                EventBuilder.ClickEvent(
                    "share",
                    if (!ABTestHelper.hitABTest()) "more_alert" else "",
                    QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(repo)
                )
            )
        }
        if (action is UIAction.StaticInitAction) {
            GlobalLoadingHelper.showLoading()
            // The reply arrives later in UpdateBookmarkCallback, but the collect event below is
            // emitted at once, before the outcome is known.
            Pb_I_Service.updateBookmarkQuestionAsync(
                UpdateBookmarkQuestionReq().apply {
                    // The same question id is sent here and in the remove request.
                    this.questionID = repo.questionId
                },
                UpdateBookmarkCallback(this)
            )
            emit(
                EventBuilder.ClickEvent(
                    "collect",
                    "more_alert",
                    QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(repo)
                )
            )
        }
        if (action is UIAction.StaticInitAction2) {
            GlobalLoadingHelper.showLoading()
            Pb_I_Service.removeBookmarkQuestionAsync(
                RemoveBookmarkQuestionReq().apply {
                    this.questionIDList = listOf(repo.questionId)
                },
                RemoveBookmarkCallback(this)
            )
            emit(
                EventBuilder.ClickEvent(
                    "collect",
                    "more_alert",
                    QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(repo)
                )
            )
        }
        if (action is UIAction.ShowLiveTutorAction) {
            val questionId = repo.questionId
            // Feedback opens for the repo's current question id, not for a value carried by the
            // action.
            emit(OpenFeedbackEvent(questionId))
            emit(
                EventBuilder.ClickEvent(
                    "feedback",
                    "more_alert",
                    QueryResultViewModelApi.QueryViewModelDefaults.getStateMap(repo)
                )
            )
        }
    }
}
