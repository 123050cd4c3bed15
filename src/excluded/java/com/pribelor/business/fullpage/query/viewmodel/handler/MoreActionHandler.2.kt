/*
 * Routes the actions of the more dialog for a query result: opening it, sharing, adding or
 * removing the bookmark, and feedback, each followed by an analytics event built from the
 * repository defaults. The bookmark flag lives here and is written back by AddBookmarkHandler,
 * RemoveBookmarkHandler and BookmarkStatusHandler, each of which receives this handler. Opening
 * the dialog reads the flag, so the dialog shows the last reply received. Bookmark requests are
 * asynchronous and show a global loading indicator that the add and remove callbacks cancel.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import abtest.ABTestHelper
import analytics.EventBuilder
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import com.pribelor.business.fullpage.uitls.isAnswerShareable
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.event3.FeedbackUiEvent
import app.event3.ShowMoreDialogUIEvent

class MoreActionHandler(
    val viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
    val getAnswerViewHeight: () -> Int
) : BaseHandler(repo, emit) {
    /**
     * Starts false until a status, add or remove reply sets it; a failed status request also
     * leaves it false.
     */
    var isBookmarked: Boolean = false

    override fun onResult(action: ViewAction) {
        when (action) {
            is UIAction.OpenSourcePanelAction -> {
                // Null when there is no current state or solution, and false when answerExts is
                // null or empty. Otherwise only the first answer decides: with two answers where
                // only the second is shareable, the result is false.
                val canShare = repository.currentState()?.solution?.let { solution ->
                    solution.answerExts?.firstOrNull()?.isAnswerShareable() ?: false
                }
                emit(ShowMoreDialogUIEvent(canShare, isBookmarked))
                emit(
                    EventBuilder.CustomEntranceEvent(
                        "more_alert",
                        QueryViewModelContract.QueryViewModelDefaults.buildDefaultParams(repository)
                    )
                )
            }

            is UIAction.CloseSourcePanelAction -> {
                viewModelScope.launch {
                }
                // The source is left empty instead of more_alert when hitABTest returns true.
                emit(
                    EventBuilder.ClickEvent(
                        "share",
                        if (!ABTestHelper.hitABTest()) "more_alert" else "",
                        QueryViewModelContract.QueryViewModelDefaults.buildDefaultParams(repository)
                    )
                )
            }

            is UIAction.SubmitAddInfoAction -> {
                // Shown here and cancelled in AddBookmarkHandler whether the request succeeds or
                // fails.
                GlobalLoadingHelper.showLoading()
                Pb_I_Service.updateBookmarkQuestionAsync(
                    PB_EI_Bookmark.UpdateBookmarkQuestionReq().apply {
                        this.questionID = repository.queryId()
                    }, AddBookmarkHandler(this)
                )
                emit(
                    EventBuilder.ClickEvent(
                        "collect",
                        "more_alert",
                        QueryViewModelContract.QueryViewModelDefaults.buildDefaultParams(repository)
                    )
                )
            }

            is UIAction.ClickLearnMoreAction -> {
                GlobalLoadingHelper.showLoading()
                // Removes only the current question, sent as a one-element ID list;
                // RemoveBookmarkHandler clears the flag on success.
                Pb_I_Service.removeBookmarkQuestionAsync(
                    PB_EI_Bookmark.RemoveBookmarkQuestionReq().apply {
                        this.questionIDList = listOf(repository.queryId())
                    },
                    RemoveBookmarkHandler(this)
                )
                emit(
                    EventBuilder.ClickEvent(
                        "collect",
                        "more_alert",
                        QueryViewModelContract.QueryViewModelDefaults.buildDefaultParams(repository)
                    )
                )
            }

            is UIAction.ClickAskTutorAction -> {
                // Hands the query id to the UI as a FeedbackUiEvent; no request is made here.
                emit(
                    FeedbackUiEvent(
                        repository.queryId()
                    )
                )
                emit(
                    EventBuilder.ClickEvent(
                        "feedback",
                        "more_alert",
                        QueryViewModelContract.QueryViewModelDefaults.buildDefaultParams(repository)
                    )
                )
            }
        }
    }
}
