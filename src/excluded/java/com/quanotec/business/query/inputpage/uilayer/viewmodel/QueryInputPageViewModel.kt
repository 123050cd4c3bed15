package com.quanotec.business.query.inputpage.uilayer.viewmodel

import android.content.ClipDescription.MIMETYPE_TEXT_HTML
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.renvenia.android.h.intelligence.R
import com.quanotec.business.query.inputpage.datalayer.RecentSearchSP
import com.quanotec.business.query.inputpage.datalayer.RecentSearchStore
import com.quanotec.business.query.inputpage.util.InputPageEventTracker
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.hasAnyMimeType
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import app.dispatch.ViewAction
import app.dispatch.dispatch
import event.CopilotLoadingEvent
import events.EventBuilder
import mvi.MVIEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import query2.QueryService
import query2.QueryServiceProxy
import search.ui.SearchAction
import search.ui.InputPageEvent
import search.ui.SearchUiItem
import search.ui.SearchUiState

class QueryInputPageViewModel : BaseMVIViewModel<SearchUiState>() {

    // view model state
    data class VMData(
        val hasReportRecentSearchShow: Boolean = false,
        val confirmInputJob: Job? = null,
    )

    private val recentSearchRepository = RecentSearchStore()
    // TODO: 可以优化 目前是在handleAction中修改这个值，没有用viewModelScope来操作，有可能通过状态同步修改state吗？
    private var vmData = VMData()

    /**
     * This is declared before init so that it is already set when observe is called there.
     */
    private val eventTracker = InputPageEventTracker(viewModelScope, ::autoEmitEvent)

    override fun createInitialState(): SearchUiState {
        return SearchUiState(
            inputArea = SearchUiItem.InputAreaItem(
                hint = getString(R.string.query_main_page_input_hint),
                text = ""
            ),
            gauthAIHint = SearchUiItem.GauthAIHintItem(),
            pastButton = null,
            recentHint = SearchUiItem.RecentSearchesHintItem(
                getString(R.string.query_input_page_recent_searches_hint)
            ),
            recentSearches = toRecentItems(
                recentSearchRepository.recentSearchesFlow.value
            )
        )
    }

    init {
        viewModelScope.launch {
            // This keeps recentSearches in sync with the store for the view model's lifetime.
            // Re-emitting the value already read in createInitialState just rewrites the same
            // list.
            recentSearchRepository.recentSearchesFlow.collect { data ->
                innerUiState.update {
                    it.copy(recentSearches = toRecentItems(data))
                }
            }
        }
        // observe uiState change and give events
        eventTracker.observe(uiState)
    }


    override fun handleAction(action: ViewAction) {
        Logger.d("QueryInputPageViewModel", "#reduce# " + action)
        // 记录所有action给event
        eventTracker.track(action)

        if (action is SearchAction) {
            when (action) {
                is SearchAction.SubmitInputAction -> {
                    // Submissions are debounced: one is accepted only when there is no confirm job
                    // or the last one has finished, so a second submit within 500 ms is ignored. A
                    // null job makes the check true; an active job makes it false.
                    if (vmData.confirmInputJob?.isActive?.not() != false) {
                        vmData = vmData.copy(confirmInputJob = viewModelScope.launch {
                            delay(500)
                        })
                        VibratorUtils.vibrateIfPermitted()
                        // 不允许提交空字符串
                        val input = action.input.ifBlank { null }
                        if (input != null) {
                            recentSearchRepository.addRecentSearch(input)
                            val qi: QueryService.QueryInput = QueryService.QueryInput.QueryText(input)
                            autoEmitEvent(InputPageEvent.ItemSwipeEvent(null))
                            QueryServiceProxy.createQuestion(
                                queryText = qi,
                                convertId = System.currentTimeMillis()
                            ) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.putExtra("activity_trans_type", 7)
                                // The builder lambda has to return its receiver; the intent flags
                                // are set on that same object.
                                this
                            }
                            autoEmitEvent(InputPageEvent.Done)
                        }
                    }
                }

                SearchAction.DismissAction -> autoEmitEvent(InputPageEvent.ItemSwipeEvent(null))
                is SearchAction.SearchHistoryAction -> {
                    // pinned 的不响应
                    if (!action.pinned) {
                        autoEmitEvent(
                            EventBuilder.ClickEvent(
                                eventName = "delete",
                                position = "query_history_record",
                                params = mapOf("query_text" to action.content)
                            )
                        )
                        autoEmitEvent(InputPageEvent.ItemSwipeEvent(action.id))
                    }
                }

                is SearchAction.InputAreaTextChangeAction -> {
                    val currentUiState = uiState.value
                    // Loading(null) fires only on the change from empty to non-empty text, not on
                    // every keystroke.
                    if (currentUiState.inputArea.text.isEmpty()
                        && action.text.isNotEmpty()
                    ) {
                        autoEmitEvent(InputPageEvent.ItemSwipeEvent(null))
                    }
                    innerUiState.update {
                        it.copy(
                            inputArea = it.inputArea.withText(action.text)
                        )
                    }
                }


                is SearchAction.RecentSearchSelectAction -> {
                    VibratorUtils.vibrateIfPermitted()
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            eventName = "confirm_delete",
                            params = mapOf("query_text" to action.content)
                        )
                    )
                    // The item id is the record's timeStamp (see toRecentItems), so timestamps
                    // serve as the key for removal.
                    val index = action.id
                    val current = RecentSearchSP.loadRecentSearches()
                        .toMutableList()
                    // Only the first record with a matching timestamp is removed. If none matches,
                    // the list is written back unchanged.
                    current.find { it.timeStamp == index }
                        ?.let(current::remove)
                    // The preference holds a set of JSON strings, so records that serialize the
                    // same collapse into one and list order is not kept by the set itself.
                    val value = current.map(GsonUtils::toJsonString)
                        .toSet()
                    RecentSearchSP.recentSearchHistory = value
                    // The state is reloaded from the preference, so the UI shows what was
                    // persisted rather than the in-memory list.
                    recentSearchRepository.recentSearchesState.value =
                        RecentSearchSP.loadRecentSearches()
                }

                SearchAction.FocusInputAction -> autoEmitEvent(InputPageEvent.FocusInput)
                SearchAction.RefreshHistoryAction -> {
                    VibratorUtils.vibrateIfPermitted()
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            "typing_clean"
                        )
                    )
                    innerUiState.update {
                        it.copy(
                            inputArea = it.inputArea.withText("")
                        )
                    }
                }
                is SearchAction.ClearInputAction -> {
                    VibratorUtils.vibrateIfPermitted()
                    autoEmitEvent(
                        EventBuilder.ClickEvent(
                            eventName = "enter",
                            position = "query_history_record",
                            params = mapOf("query_text" to action.content)
                        )
                    )
                    // This path has no debounce and no blank check, unlike SubmitInputAction.
                    recentSearchRepository.addRecentSearch(action.content)
                    val qi: QueryService.QueryInput =
                        QueryService.QueryInput.QueryText(action.content)
                    autoEmitEvent(InputPageEvent.ItemSwipeEvent(null))
                    QueryServiceProxy.createQuestion(
                        queryText = qi,
                        convertId = System.currentTimeMillis()
                    ) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("activity_trans_type", 7)
                        this
                    }
                    autoEmitEvent(InputPageEvent.Done)
                }
                SearchAction.ShowHintAction -> {
                    // The recent-search show event is reported at most once per view model. The
                    // flag is set even when the list is empty, so a first show with no history
                    // means it is never reported.
                    if (!vmData.hasReportRecentSearchShow) {
                        recentSearchRepository.recentSearchesFlow.value
                            .takeIf { it.isNotEmpty() }
                            ?.let { data ->
                                viewModelScope.launch {
                                    // The event is sent after 50 ms on viewModelScope and is
                                    // dropped if the scope is cancelled first.
                                    delay(50)
                                    autoEmitEvent(
                                        EventBuilder.CustomEntranceEvent(
                                            eventName = "query_history_record",
                                            params = mapOf("query_cnt" to data.size),
                                        )
                                    )
                                }
                            }
                        vmData = vmData.copy(hasReportRecentSearchShow = true)
                    }
                }
                SearchAction.HideHintAction -> autoEmitEvent(InputPageEvent.Done)
                is SearchAction.NotifyHasPrimaryClipAction -> {
                    val desc = action.clipDescription
                    // hasPrimaryClip is nullable; null counts as no clip. Only plain-text or HTML
                    // clips show the paste button.
                    if (action.hasPrimaryClip == true && desc != null &&
                        desc.hasAnyMimeType(listOf(MIMETYPE_TEXT_PLAIN, MIMETYPE_TEXT_HTML))
                    ) {
                        // 展示粘贴按钮
                        innerUiState.update {
                            it.copy(
                                pastButton = SearchUiItem.PastButtonItem,
                            )
                        }
                        autoEmitEvent(InputPageEvent.PasteRequest)
                    } else {
                        // 隐藏粘贴按钮
                        innerUiState.update {
                            it.copy(
                                pastButton = null,
                            )
                        }
                    }
                }
                SearchAction.CloseAction -> {
                    autoEmitEvent(InputPageEvent.CloseEvent)
                }
                is SearchAction.GetClipBoardContentAction -> {
                    if (action.content.isEmpty()) {
                        autoEmitEvent(
                            CopilotLoadingEvent.ShowToast(
                                getString(R.string.question_input_paste_clipboard_empty_toast))
                        )
                    } else {
                        // Pasted content replaces the whole input text; it is not appended.
                        innerUiState.update {
                            it.copy(
                                inputArea = it.inputArea.withText(action.content)
                            )
                        }
                    }
                }
                else -> {}
            }
        }
        // dispatch runs for every action, including the SearchAction ones handled above, after
        // that handling.
        action.dispatch {
            when (it) {
                MVIEvent.ResumeEvent -> autoEmitEvent(InputPageEvent.Resume)
                else -> {}
            }
        }
    }


    companion object {

        /**
         * The timeStamp becomes the item id, and it comes back as action.id when a record is
         * removed.
         */
        fun toRecentItems(data: List<RecentSearchSP.RecentSearch>): List<SearchUiItem.RecentSearchItem> {
            val result = data.map { SearchUiItem.RecentSearchItem(it.timeStamp, it.content) }
            return result
        }

    }
}
