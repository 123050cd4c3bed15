/*
 * Keeps a paged chat-history list and the page's current conversation in one MVI state, and every
 * change, including the results of background loads, goes through handleAction as a HistoryEvent.
 * Network work runs in viewModelScope jobs that capture the generation counter at launch and
 * report back by calling handleAction again. Handlers drop any result whose generation no longer
 * matches, so a reset or a delete makes replies still in flight harmless. Delete, load-more and
 * refresh are kept from overlapping, and a refresh asked for while one is busy is queued and run
 * later by drainPendingRefresh. Ids of deleted chats and locally confirmed records are kept
 * outside the UI state; they filter server pages and feed a fallback list when loads fail.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import androidx.lifecycle.viewModelScope
import com.ss.android.service.glivetutor.TutorChatHistoryDebugServices
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.dispatch.ViewAction
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

class TutorChatHistoryPageViewModel : BaseMVIViewModel<TutorChatHistoryPageUiState>() {
    /**
     * Set by initialize. While it is null, every load and delete request returns without starting
     * a job.
     */
    var dataSource: HistoryRepository? = null
    var conversationCoordinator: TutorChatConversationCoordinator? = null
    /**
     * Incremented by preloadFirstPage, DeleteRequested and RefreshRequested. Load-more and refresh
     * capture it without incrementing, so a later delete or reset makes their results stale.
     */
    private var generation = 0L
    private var preloadJob: Job? = null
    private var loadNextJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * Together with calibratePending, this holds at most one queued refresh. Deferred requests OR
     * their calibrate flags, so if any of them asked for calibration, the drained refresh
     * calibrates.
     */
    private var refreshPending = false
    private var calibratePending = false
    /**
     * False until the first RetryRequested. That first call only records the drawer as open, and
     * later calls start an incremental refresh. RefreshRequested sets it back to false.
     */
    private var drawerOpened = false
    private var deleteJob: Job? = null
    /**
     * Ids confirmed as deleted. Every loaded page is filtered against them, and later binds,
     * confirmations and child syncs for these ids are ignored. Only RefreshRequested clears the
     * set.
     */
    private val deletedChatIds = hashSetOf<String>()
    /**
     * Threads confirmed locally but not yet seen on a server page, kept in insertion order.
     * Putting an existing id again replaces the value but keeps its original position.
     * excludePageThreads drops entries once the server lists them.
     */
    private val confirmedRecords = linkedMapOf<String, TutorChatHistoryThread>()

    override fun createInitialState() = TutorChatHistoryPageUiState()

    /** Binds the page to its repository, with a coordinator of the page's own new chats. */
    fun initialize(repository: HistoryRepository) {
        dataSource = repository
        // The coordinator is created only once, so calling initialize again swaps the repository
        // but keeps the current selection.
        if (conversationCoordinator == null) {
            conversationCoordinator = TutorChatConversationCoordinator("history_page", TutorChatHistorySessionIdFactory)
        }
    }

    override fun handleAction(action: ViewAction) {
        // Actions that are not HistoryEvent values are ignored.
        val event = action as? HistoryEvent ?: return
        when (event) {
            is HistoryEvent.DeleteRequested -> {
                val parentChatId = event.parentChatId
                val currentState = innerUiState.value
                val nextLoadState = currentState.historyLoadState as? HistoryPageState.LoadedState
                // This is the parent id of the selected chat: a history target's own id, or the id
                // bound to a new chat. It is null when there is no selection or no binding.
                val currentParentChatId = when (val target = currentState.currentConversation) {
                    is ChatTarget.History -> target.parentChatId
                    is ChatTarget.NewChat -> target.boundParentChatId
                    null -> null
                }
                // The thread may be known from the server page or only from the local fallback
                // list, so both are searched.
                val containsThread = (currentState.fallbackThreads + nextLoadState?.page?.threads.orEmpty())
                    .any { it.parentChatId == parentChatId }
                // The delete is refused in these cases: the id is blank; a delete is already
                // running; a previous outcome has not been consumed; the first page has not
                // arrived (IdleState); the id is already deleted; or the id is neither listed nor
                // the current chat. Because && binds tighter than ||, the last two terms form a
                // single condition.
                if (parentChatId.isBlank() || currentState.deletingParentChatId != null || currentState.deleteOutcome != null
                    || currentState.historyLoadState is HistoryPageState.IdleState || deletedChatIds.contains(parentChatId)
                    || !containsThread && currentParentChatId != parentChatId
                ) return
                val repository = dataSource ?: return
                // Other loads are cancelled and any queued refresh is dropped so nothing lands
                // mid-delete. The generation bump on the next line also makes results that were
                // already dispatched stale.
                preloadJob?.cancel(); refreshJob?.cancel(); loadNextJob?.cancel()
                refreshPending = false; calibratePending = false
                val requestGeneration = ++generation
                innerUiState.value = currentState.copy(
                    deletingParentChatId = parentChatId,
                    isLoadingMore = false,
                    isRefreshing = false,
                )
                TutorChatHistoryLogger.logKey(
                    "history_delete_started",
                    parentChatId = parentChatId,
                )
                // The ensureActive call inside the job stops a cancelled delete (from an external
                // delete or RefreshRequested) from reporting a completion.
                deleteJob = viewModelScope.launch {
                    val deleteResult = repository.deleteHistory(parentChatId)
                    currentCoroutineContext().ensureActive()
                    handleAction(
                        HistoryEvent.DeleteCompleted(
                            generation = requestGeneration,
                            parentChatId = parentChatId,
                            success = deleteResult.isSuccess,
                        ),
                    )
                }
            }

            is HistoryEvent.DeleteCompleted -> {
                val currentState = innerUiState.value
                // Stale completions are dropped: either a reset changed the generation, or an
                // external delete already cleared deletingParentChatId.
                if (event.generation != generation || currentState.deletingParentChatId != event.parentChatId) return
                val parentChatId = event.parentChatId
                val currentPage = currentState.historyLoadState as? HistoryPageState.LoadedState
                TutorChatHistoryLogger.logKey(
                    if (event.success) "history_delete_succeeded" else "history_delete_failed",
                    level = if (event.success) TutorChatHistoryLogger.KeyLevel.INFO else TutorChatHistoryLogger.KeyLevel.ERROR,
                    parentChatId = parentChatId,
                )
                // Only a successful delete records the id, so later pages filter it out, and
                // removes the coordinator's local chats under it.
                if (event.success) {
                    deletedChatIds += parentChatId
                    confirmedRecords.remove(parentChatId)
                    conversationCoordinator?.removeChatsForParent(parentChatId)
                }
                // On failure the list stays as it was. On success the whole loaded page is
                // filtered again against deletedChatIds.
                val nextLoadState = if (event.success && currentPage != null) {
                    HistoryPageState.LoadedState(filterDeletedThreads(currentPage.page))
                } else {
                    currentState.historyLoadState
                }
                // currentConversation is read again from the coordinator because
                // removeChatsForParent may have changed the selection.
                innerUiState.value = currentState.copy(
                    deletingParentChatId = null,
                    currentConversation = conversationCoordinator?.currentState,
                    historyLoadState = nextLoadState,
                    fallbackThreads = if (event.success) {
                        currentState.fallbackThreads.filter { it.parentChatId != parentChatId }
                    } else {
                        currentState.fallbackThreads
                    },
                    syncedChildChatIds = if (event.success) currentState.syncedChildChatIds - parentChatId else currentState.syncedChildChatIds,
                    deleteOutcome = TutorChatHistoryDeleteOutcome(
                        generation = event.generation,
                        parentChatId = parentChatId,
                        success = event.success,
                        notifyFrontend = true,
                    ),
                )
                // Refreshes asked for during the delete were deferred by refreshFromLatest, and
                // this call runs them now.
                drainPendingRefresh()
            }

            is HistoryEvent.DeleteOutcomeConsumed -> {
                // The generation must match, so acknowledging an older outcome cannot clear a
                // newer one.
                if (innerUiState.value.deleteOutcome?.generation == event.generation) {
                    innerUiState.value = innerUiState.value.copy(deleteOutcome = null)
                }
            }

            is HistoryEvent.HistoryDeletedExternally -> {
                val parentChatId = event.parentChatId
                if (parentChatId.isBlank()) return
                val currentState = innerUiState.value
                // add returns false for an id already known. The handler still goes on when the
                // pending outcome is for the same id. For example, after a local delete succeeded,
                // an external notice for that id replaces its outcome with one where
                // notifyFrontend is false.
                if (!deletedChatIds.add(parentChatId) && currentState.deleteOutcome?.parentChatId != parentChatId) return
                val isDeletingParentChatId = currentState.deletingParentChatId == parentChatId
                // Cancelling the running delete means its completion never arrives; the job's
                // ensureActive check stops it.
                if (isDeletingParentChatId) deleteJob?.cancel()
                confirmedRecords.remove(parentChatId)
                val removedCurrentConversation = conversationCoordinator?.removeChatsForParent(parentChatId) ?: false
                val nextLoadState = (currentState.historyLoadState as? HistoryPageState.LoadedState)?.let {
                    HistoryPageState.LoadedState(filterDeletedThreads(it.page))
                } ?: currentState.historyLoadState
                innerUiState.value = currentState.copy(
                    currentConversation = conversationCoordinator?.currentState,
                    historyLoadState = nextLoadState,
                    fallbackThreads = currentState.fallbackThreads.filter { it.parentChatId != parentChatId },
                    syncedChildChatIds = currentState.syncedChildChatIds - parentChatId,
                    deletingParentChatId = if (isDeletingParentChatId) null else currentState.deletingParentChatId,
                    deleteOutcome = if (isDeletingParentChatId || currentState.deleteOutcome?.parentChatId == parentChatId) {
                        TutorChatHistoryDeleteOutcome(
                            generation = generation,
                            parentChatId = parentChatId,
                            success = true,
                            notifyFrontend = false,
                        )
                    } else {
                        currentState.deleteOutcome
                    },
                )
                TutorChatHistoryLogger.logKey(
                    "history_remote_delete_applied",
                    parentChatId = parentChatId,
                    detail = "was_current=$removedCurrentConversation",
                )
                // Only an interrupted delete lifts the block that deferred refreshes, so only that
                // case drains the queue.
                if (isDeletingParentChatId) drainPendingRefresh()
            }

            HistoryEvent.ClearRequested -> enterPage()
            HistoryEvent.RetryRequested -> {
                // On the first call, isIncremental is false and the handler returns after logging.
                // From the second call on, it runs a refresh without calibration.
                val isIncremental = drawerOpened
                drawerOpened = true
                TutorChatHistoryLogger.logFlow(
                    "history_drawer_opened",
                    detail = "incremental_refresh=$isIncremental",
                )
                if (!isIncremental) return
                refreshFromLatest(calibrate = false)
            }
            HistoryEvent.RefreshRequested -> {
                // Full reset: every job is cancelled and the generation is bumped so that
                // in-flight results are discarded. The local memory, coordinator and UI state are
                // cleared, and then enterPage runs on the fresh state.
                deleteJob?.cancel(); preloadJob?.cancel(); loadNextJob?.cancel(); refreshJob?.cancel(); refreshPending = false; calibratePending = false; generation++; drawerOpened = false
                conversationCoordinator?.resetState(); confirmedRecords.clear(); deletedChatIds.clear(); innerUiState.value = TutorChatHistoryPageUiState(); enterPage()
            }
            HistoryEvent.NextPageRequested -> {
                val nextState = innerUiState.value; val currentPage = (nextState.historyLoadState as? HistoryPageState.LoadedState)?.page ?: return
                val target = currentPage.nextCursor
                // Load-more needs a loaded page with more items and a non-blank cursor. It is
                // refused while another load-more, a refresh or a delete is running.
                if (!currentPage.hasMore || target.isBlank() || nextState.isLoadingMore || nextState.isRefreshing || nextState.deletingParentChatId != null) return
                val repository = dataSource ?: return
                val requestGeneration = generation
                innerUiState.value = nextState.copy(isLoadingMore = true, loadMoreFailed = false)
                loadNextJob = viewModelScope.launch {
                    val result = loadMoreHistoryBatch(currentPage, repository, TutorChatHistoryDebugServices.resolvePageLimit(40))
                    // The cursor that was requested travels with the result, so NextPageLoaded can
                    // reject a next cursor that repeats it.
                    if (result.isSuccess) handleAction(HistoryEvent.NextPageLoaded(requestGeneration, target, result.getOrThrow()))
                    else handleAction(HistoryEvent.NextPageFailed(requestGeneration))
                }
            }
            // Both retries refresh from the newest item. Only the refresh retry calibrates, and a
            // failed load-more is not retried at its own cursor.
            HistoryEvent.RetryRefreshRequested -> refreshFromLatest(calibrate = true)
            HistoryEvent.RetryNextPageRequested -> refreshFromLatest(calibrate = false)
            is HistoryEvent.NewChatRequested -> {
                // No new chat can start while a delete is running.
                if (innerUiState.value.deletingParentChatId != null) return
                conversationCoordinator?.startNewChat(event.source)?.let { target ->
                    innerUiState.value = innerUiState.value.copy(currentConversation = target)
                    // Only new chats started from the drawer button also emit
                    // HistoryDefaults.INSTANCE.
                    if (event.source == TutorChatNewChatSource.DRAWER_BUTTON) autoEmitEvent(HistoryDefaults.INSTANCE)
                }
            }

            is HistoryEvent.MessageSendStarted -> {
                // logUpdateResult both logs a missing coordinator and publishes the coordinator's
                // state when the result is UPDATED.
                logUpdateResult("message_send_started", conversationCoordinator?.markMessageSending(event.localChatId))
            }

            is HistoryEvent.ParentChatBound -> {
                // Binds to a deleted parent are ignored so that the chat does not come back.
                if (deletedChatIds.contains(event.parentChatId)) return
                val result = conversationCoordinator?.bindParentChat(event.localChatId, event.parentChatId)
                logUpdateResult("parent_chat_bound", result)
                // A record is made when the bind was applied or was already in place and the title
                // is not blank. Its timestamp is the device clock. It is put in confirmedRecords
                // and sent to every sync-hub listener, but it reaches fallbackThreads only through
                // showConfirmedFallback.
                if ((result == TutorChatConversationCoordinator.UpdateResult.UPDATED || result == TutorChatConversationCoordinator.UpdateResult.NO_OP) && event.title.isNotBlank()) {
                    val record = TutorChatHistoryThread(
                        parentChatId = event.parentChatId,
                        title = event.title,
                        updatedAtMillis = System.currentTimeMillis(),
                    )
                    confirmedRecords[record.parentChatId] = record
                    for (listener in TutorChatHistorySyncHub.listeners) {
                        listener.onThreadUpdated(record)
                    }
                }
            }

            is HistoryEvent.HistoryRecordConfirmed -> {
                val record = event.thread
                // Only existing fallback entries are replaced in place. New ids stay in
                // confirmedRecords until showConfirmedFallback adds them.
                if (record.parentChatId.isBlank() || record.title.isBlank() || deletedChatIds.contains(record.parentChatId)) return
                confirmedRecords[record.parentChatId] = record
                val nextState = innerUiState.value
                innerUiState.value = nextState.copy(
                    fallbackThreads = nextState.fallbackThreads.map {
                        if (it.parentChatId == record.parentChatId) record else it
                    },
                )
            }

            is HistoryEvent.ChildChatIdSynced -> {
                // Map plus replaces any earlier child id recorded for the same parent.
                if (event.parentChatId.isBlank() || event.childChatId.isBlank() || deletedChatIds.contains(event.parentChatId)) return
                val nextState = innerUiState.value
                innerUiState.value = nextState.copy(
                    syncedChildChatIds = nextState.syncedChildChatIds + (event.parentChatId to event.childChatId),
                )
            }

            is HistoryEvent.HistorySelected -> {
                if (innerUiState.value.deletingParentChatId != null) return
                val updateResult = conversationCoordinator?.selectHistory(event.parentChatId)
                logUpdateResult("history_selected", updateResult)
                // The event is emitted when the coordinator applied the selection or already had
                // it.
                if (updateResult == TutorChatConversationCoordinator.UpdateResult.UPDATED || updateResult == TutorChatConversationCoordinator.UpdateResult.NO_OP) autoEmitEvent(HistoryDefaults.INSTANCE)
            }

            is HistoryEvent.FirstPageLoaded -> {
                // Results from a superseded first-page load are ignored.
                if (event.generation != generation) return
                val page = filterDeletedThreads(event.page)
                val nextState = innerUiState.value
                // The coordinator is given the listed ids so it can move the selection onto a
                // history entry. Its resulting state becomes currentConversation.
                val migratedTarget = syncSelectionFromPage(page)
                innerUiState.value = nextState.copy(
                    currentConversation = migratedTarget,
                    historyLoadState = HistoryPageState.LoadedState(page),
                    fallbackThreads = excludePageThreads(page),
                )
                drainPendingRefresh()
            }

            is HistoryEvent.FirstPageFailed -> {
                if (event.generation != generation) return
                TutorChatHistoryLogger.logKey("history_first_page_failed", level = TutorChatHistoryLogger.KeyLevel.ERROR, detail = "generation=${event.generation}")
                // The state becomes FailedState before the fallback is built. With no LoadedState
                // there are no server ids to exclude, so every confirmed record can show.
                innerUiState.value = innerUiState.value.copy(historyLoadState = HistoryPageState.FailedState(event.reason))
                showConfirmedFallback()
                drainPendingRefresh()
            }

            is HistoryEvent.NextPageLoaded -> {
                if (event.generation != generation) return
                val nextState = innerUiState.value
                val currentPage = (nextState.historyLoadState as? HistoryPageState.LoadedState)?.page ?: return
                val requestedCursor = event.requestedCursor
                val loadedPage = filterDeletedThreads(event.page)
                val currentParentChatIds = currentPage.threads.mapTo(hashSetOf()) { it.parentChatId }
                // add returns false for ids already present, so duplicates are dropped both
                // against the current list and within the new page.
                val appendedThreads = loadedPage.threads.filter { currentParentChatIds.add(it.parentChatId) }
                // A next cursor equal to the requested one is treated as the end. For example, a
                // request for "c2" that returns "c2" gives an empty cursor and hasMore false,
                // which stops further paging.
                val nextCursor = loadedPage.nextCursor.takeIf { it.isNotBlank() && it != requestedCursor }.orEmpty()
                val mergedPage = TutorChatHistoryPage(currentPage.threads + appendedThreads, nextCursor, loadedPage.hasMore && nextCursor.isNotEmpty())
                val migratedTarget = syncSelectionFromPage(mergedPage)
                // The fallback list excludes ids from the old threads and from the newly received
                // page as it arrived.
                innerUiState.value = nextState.copy(currentConversation = migratedTarget, historyLoadState = HistoryPageState.LoadedState(mergedPage), isLoadingMore = false, loadMoreFailed = false, fallbackThreads = excludePageThreads(currentPage.copy(threads = currentPage.threads + event.page.threads)))
                drainPendingRefresh()
            }

            is HistoryEvent.NextPageFailed -> {
                if (event.generation != generation) return
                TutorChatHistoryLogger.logKey("history_load_more_failed", level = TutorChatHistoryLogger.KeyLevel.WARN, detail = "generation=${event.generation}")
                // The loaded page stays unchanged, and loadMoreFailed lets the UI offer a retry.
                innerUiState.value = innerUiState.value.copy(isLoadingMore = false, loadMoreFailed = true)
                drainPendingRefresh()
            }

            is HistoryEvent.RefreshLoaded -> {
                if (event.generation != generation) return
                val nextPage = filterDeletedThreads(event.page)
                val nextState = innerUiState.value
                val selectedParentChatId = parentIdOf(nextState.currentConversation)
                // Set only when the selected chat was listed before but is gone after the refresh
                var selectedMissingParentChatId: String? = null
                // When the selected chat was listed before and is gone after the refresh, a new
                // chat replaces it and its confirmed record is forgotten. For example, if "p1" was
                // selected and listed but the refreshed page lacks it,
                // startNewChat(REFRESH_MISSING) runs, and "p1" is removed from the fallback and
                // synced child ids below.
                if (selectedParentChatId != null) {
                    val currentPage = nextState.historyLoadState as? HistoryPageState.LoadedState
                    if (currentPage?.page?.threads?.any { it.parentChatId == selectedParentChatId } == true && nextPage.threads.none { it.parentChatId == selectedParentChatId }) {
                        confirmedRecords.remove(selectedParentChatId)
                        conversationCoordinator?.startNewChat(TutorChatNewChatSource.REFRESH_MISSING)?.let { target ->
                            TutorChatHistoryLogger.logKey("history_selected_missing_after_refresh", localChatId = target.localChatId, parentChatId = selectedParentChatId)
                            selectedMissingParentChatId = selectedParentChatId
                        }
                    }
                }
                // Selection migration runs after any replacement chat has started.
                val migratedTarget = syncSelectionFromPage(nextPage)
                innerUiState.value = nextState.copy(
                    currentConversation = migratedTarget,
                    historyLoadState = HistoryPageState.LoadedState(nextPage),
                    isRefreshing = false,
                    isLoadingMore = false,
                    loadMoreFailed = false,
                    fallbackThreads = excludePageThreads(nextPage).filter { it.parentChatId != selectedMissingParentChatId },
                    syncedChildChatIds = nextState.syncedChildChatIds.filterKeys { it != selectedMissingParentChatId },
                )
                drainPendingRefresh()
            }

            is HistoryEvent.RefreshFailed -> {
                if (event.generation != generation) return
                TutorChatHistoryLogger.logKey("history_refresh_failed", level = TutorChatHistoryLogger.KeyLevel.WARN, detail = "generation=${event.generation}")
                // The page is kept, and showConfirmedFallback rebuilds the fallback against that
                // page.
                innerUiState.value = innerUiState.value.copy(isRefreshing = false, isLoadingMore = false, loadMoreFailed = false)
                showConfirmedFallback()
                drainPendingRefresh()
            }
        }
    }

    /**
     * Uses the existing conversation or starts one, and returns if neither exists. A LoadingState
     * page moves to IdleState before the preload, so the Idle checks in DeleteRequested and
     * refreshFromLatest hold until the first result. In any other state, only a missing
     * conversation is filled in.
     */
    private fun enterPage() {
        val nextState = innerUiState.value
        val target = nextState.currentConversation ?: conversationCoordinator?.startNewChat(TutorChatNewChatSource.PAGE_ENTER) ?: return
        if (nextState.historyLoadState is HistoryPageState.LoadingState) {
            innerUiState.value = nextState.copy(currentConversation = target, historyLoadState = HistoryPageState.IdleState)
            preloadFirstPage()
        } else {
            if (nextState.currentConversation == null) innerUiState.value = nextState.copy(currentConversation = target)
        }
    }

    private fun preloadFirstPage() {
        val repository = dataSource ?: return
        // The incremented generation makes any earlier first-page result stale, and the previous
        // preload job is cancelled.
        val requestGeneration = ++generation
        preloadJob?.cancel()
        preloadJob = viewModelScope.launch {
            val loadResult = repository.loadHistory(TutorChatHistoryPageRequest())
            val failure = loadResult.exceptionOrNull()
            // The failure message becomes the FailedState reason, and it is empty when the
            // exception has none.
            if (failure == null) handleAction(HistoryEvent.FirstPageLoaded(requestGeneration, loadResult.getOrThrow()))
            else handleAction(HistoryEvent.FirstPageFailed(requestGeneration, failure.message.orEmpty()))
        }
    }

    private fun refreshFromLatest(calibrate: Boolean) {
        val nextState = innerUiState.value
        // A refresh during a delete is queued; DeleteCompleted or an interrupting external delete
        // drains it.
        if (nextState.deletingParentChatId != null) { refreshPending = true; calibratePending = calibratePending || calibrate; return }
        val currentPage = nextState.historyLoadState as? HistoryPageState.LoadedState
        if (currentPage == null) {
            // IdleState means the first page is still loading, so the refresh is queued. A
            // FailedState page restarts the first-page load instead and ignores calibrate. Any
            // other state without a loaded page does nothing.
            if (nextState.historyLoadState == HistoryPageState.IdleState) { refreshPending = true; calibratePending = calibratePending || calibrate }
            else if (nextState.historyLoadState is HistoryPageState.FailedState) { innerUiState.value = nextState.copy(historyLoadState = HistoryPageState.IdleState); preloadFirstPage() }
            return
        }
        // While a refresh or load-more is running, the request is queued and drained when that job
        // finishes.
        if (nextState.isRefreshing) { refreshPending = true; calibratePending = calibratePending || calibrate; return }
        if (nextState.isLoadingMore) { refreshPending = true; calibratePending = calibratePending || calibrate; return }
        val repository = dataSource ?: return
        val localPage = currentPage.page
        // The generation is captured without incrementing, so a delete or reset started meanwhile
        // discards this result.
        val requestGeneration = generation
        TutorChatHistoryLogger.logFlow("history_refresh_started", detail = "generation=$generation local_count=${localPage.threads.size} calibrate=$calibrate")
        innerUiState.value = nextState.copy(isRefreshing = true, isLoadingMore = false, loadMoreFailed = false)
        refreshJob = viewModelScope.launch {
            // Each request asks for the resolved page limit. The refresh may send at most 100
            // requests and must finish within 30 000 ms, or it fails.
            val refreshResult = refreshHistoryBatch(localPage, repository, calibrate, TutorChatHistoryDebugServices.resolvePageLimit(40), 100, 30000L)
            if (refreshResult.isSuccess) handleAction(HistoryEvent.RefreshLoaded(requestGeneration, refreshResult.getOrThrow()))
            else handleAction(HistoryEvent.RefreshFailed(requestGeneration))
        }
    }

    private fun drainPendingRefresh() {
        if (!refreshPending) return
        // Flags are cleared before the call because refreshFromLatest may queue the refresh again.
        refreshPending = false
        val shouldCalibrate = calibratePending
        calibratePending = false
        refreshFromLatest(calibrate = shouldCalibrate)
    }

    private fun filterDeletedThreads(page: TutorChatHistoryPage) =
        page.copy(threads = page.threads.filterNot { it.parentChatId in deletedChatIds })

    /**
     * The coordinator receives the ids in page order and may move the selection onto one of them.
     * Its resulting state is returned for the caller to publish.
     */
    private fun syncSelectionFromPage(page: TutorChatHistoryPage): ChatTarget? {
        conversationCoordinator?.migrateSelectionToHistory(page.threads.mapTo(linkedSetOf()) { it.parentChatId })
        return conversationCoordinator?.currentState
    }

    private fun showConfirmedFallback() {
        val nextState = innerUiState.value
        val serverParentChatIds = (nextState.historyLoadState as? HistoryPageState.LoadedState)?.page?.threads
            .orEmpty().mapTo(hashSetOf()) { it.parentChatId }
        // Most recently confirmed records come first, so they win over older fallback entries
        val fallbackList = (confirmedRecords.values.toList().asReversed() + nextState.fallbackThreads)
            .filter { it.parentChatId.isNotBlank() && it.title.isNotBlank() && it.parentChatId !in serverParentChatIds }
            .distinctBy { it.parentChatId }
        // The coordinator may keep or move a selection onto any id shown either from the server or
        // from the fallback.
        conversationCoordinator?.migrateSelectionToHistory(serverParentChatIds + fallbackList.map { it.parentChatId })
        innerUiState.value = nextState.copy(
            currentConversation = conversationCoordinator?.currentState,
            fallbackThreads = fallbackList,
        )
        if (fallbackList.isNotEmpty()) {
            TutorChatHistoryLogger.logKey(
                "history_confirmed_fallback_shown",
                detail = "count=${fallbackList.size}",
            )
        }
    }

    /**
     * Has a side effect: confirmed records for ids on the page are forgotten. It filters the
     * fallback list currently published, so it must run before the state is replaced. For example,
     * if the page holds "a" and the fallback holds "a" and "b", the result is only "b".
     */
    private fun excludePageThreads(page: TutorChatHistoryPage) =
        page.threads.mapTo(hashSetOf()) { it.parentChatId }
            .also { parentChatIds -> parentChatIds.forEach(confirmedRecords::remove) }
            .let { parentChatIds -> innerUiState.value.fallbackThreads.filterNot { it.parentChatId in parentChatIds } }

    private fun logUpdateResult(eventName: String, result: TutorChatConversationCoordinator.UpdateResult?) {
        when (result) {
            null -> TutorChatHistoryLogger.logKey(
                event = "${eventName}_ignored",
                level = TutorChatHistoryLogger.KeyLevel.WARN,
                detail = "reason=coordinator_not_initialized",
            )
            // Only UPDATED publishes the coordinator's state; other results change nothing.
            TutorChatConversationCoordinator.UpdateResult.UPDATED ->
                innerUiState.value = innerUiState.value.copy(currentConversation = conversationCoordinator?.currentState)
            else -> Unit
        }
    }

    private fun parentIdOf(target: ChatTarget?) = when (target) {
        is ChatTarget.History -> target.parentChatId
        is ChatTarget.NewChat -> target.boundParentChatId
        null -> null
    }
}

/**
 * Serves as the first-request cursor for a refresh and as the cursor returned when no pages
 * remain.
 */
private const val EMPTY_CURSOR = ""

/**
 * Fetches pages from the page's cursor until at least batchTarget new threads have been collected
 * or the server reports no more. Threads with blank ids, or ids already in the page or in the
 * batch, are skipped, and the batch is not trimmed. For example, with a target of 40, responses
 * adding 25 and then 30 threads return 55. A cursor that is invalid or repeated, or a repository
 * failure, becomes Result.failure. Cancellation is rethrown.
 */
internal suspend fun loadMoreHistoryBatch(
    page: TutorChatHistoryPage,
    dataSource: HistoryRepository,
    batchTarget: Int,
): Result<TutorChatHistoryPage> = try {
    require(batchTarget > 0) { "History pagination batch target must be positive" }
    val seen = page.threads.mapTo(HashSet()) { it.parentChatId }
    val threads = mutableListOf<TutorChatHistoryThread>()
    val cursors = HashSet<String>()
    var currentHasMore = page.hasMore
    var currentCursor = page.nextCursor

    while (threads.size < batchTarget && currentHasMore) {
        coroutineContext.ensureActive()
        // Each cursor may be used only once, which stops a server cycling through cursors from
        // looping forever.
        check(currentCursor.isNotBlank() && cursors.add(currentCursor)) { "Invalid history pagination cursor" }
        val response = dataSource.loadHistory(TutorChatHistoryPageRequest(currentCursor, batchTarget)).getOrThrow()
        coroutineContext.ensureActive()
        threads += response.threads.filter { it.parentChatId.isNotBlank() && seen.add(it.parentChatId) }
        currentHasMore = response.hasMore
        // The cursor is emptied when the server reports no more, so the returned page carries an
        // empty cursor.
        currentCursor = if (currentHasMore) response.nextCursor else EMPTY_CURSOR
        check(!currentHasMore || (currentCursor.isNotBlank() && currentCursor !in cursors)) { "Invalid history pagination next cursor" }
        TutorChatHistoryLogger.logFlow(
            event = "history_load_more_page_received",
            detail = "batch_target=$batchTarget page_count=${response.threads.size} added_count=${threads.size} request_count=${cursors.size} has_more=$currentHasMore",
        )
    }

    Result.success(
        TutorChatHistoryPage(
            threads = threads,
            nextCursor = currentCursor,
            hasMore = currentHasMore,
        )
    )
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/**
 * Fetches again from the newest item until a stop condition holds. Without calibration, it stops
 * at the first page containing an unchanged local thread (same id and updatedAt). With
 * calibration, it stops once a page's last thread is at or before the oldest local thread. Remote
 * threads win, deduplicated by first occurrence. When the server has more, local threads older
 * than the fetched window are appended and paging continues from the local cursor. Exceeding the
 * page count, the time budget, a cursor rule or a requirement gives Result.failure.
 */
internal suspend fun refreshHistoryBatch(
    localPage: TutorChatHistoryPage,
    dataSource: HistoryRepository,
    calibrate: Boolean,
    pageLimit: Int,
    maxPages: Int,
    timeoutMillis: Long,
): Result<TutorChatHistoryPage> = try {
    require(pageLimit > 0 && maxPages > 0 && timeoutMillis > 0) { "Failed requirement." }
    // On timeout withTimeoutOrNull yields null, and the elvis turns that into an error caught
    // below.
    val refreshed = withTimeoutOrNull(timeoutMillis) {
        val knownKeys = localPage.threads.mapTo(HashSet()) { it.parentChatId to it.updatedAtMillis }
        val localOldest = localPage.threads.lastOrNull()
        val fetched = mutableListOf<TutorChatHistoryThread>()
        var cursor = EMPTY_CURSOR
        val cursors = HashSet<String>()
        repeat(maxPages) {
            currentCoroutineContext().ensureActive()
            // The first request uses the empty cursor, so an empty next cursor also counts as a
            // repeat.
            check(cursors.add(cursor)) { "Repeated history refresh cursor" }
            val response = dataSource.loadHistory(TutorChatHistoryPageRequest(cursor, pageLimit)).getOrThrow()
            currentCoroutineContext().ensureActive()
            // Because && binds tighter than ||, this reads: either there are no more pages, or the
            // next cursor is non-blank and unused.
            check(!response.hasMore || response.nextCursor.isNotBlank() && response.nextCursor !in cursors) { "Invalid history refresh next cursor" }
            fetched += response.threads
            // Matching on id and updatedAt means a thread that was updated remotely does not count
            // as overlap.
            val overlap = response.threads.any { (it.parentChatId to it.updatedAtMillis) in knownKeys }
            val responseOldest = response.threads.lastOrNull()
            // Without local threads there is no old end to reach.
            val reachedOldest = localOldest == null || responseOldest != null && compareValuesBy(responseOldest, localOldest, TutorChatHistoryThread::updatedAtMillis, TutorChatHistoryThread::parentChatId) <= 0
            val stop = !response.hasMore || if (calibrate) reachedOldest else overlap || localOldest == null
            val eventName = "history_refresh_page_received"
            TutorChatHistoryLogger.logFlow(
                event = eventName,
                detail = "calibrate=$calibrate request_count=${cursors.size} page_count=${response.threads.size} overlap=$overlap reached_old_end=$reachedOldest stop=$stop",
            )
            cursor = response.nextCursor
            if (stop) {
                val remoteHasMore = response.hasMore
                val mergedIds = LinkedHashSet<String>()
                // Earlier fetched pages hold the newer entries, so the first occurrence of each id
                // is kept.
                val remoteThreads = fetched.filter { mergedIds.add(it.parentChatId) }
                val remoteOldest = fetched.lastOrNull()
                // Keep local threads older than the remote window, once per id.
                val preserved = if (remoteHasMore && remoteOldest != null) localPage.threads.filter {
                    compareValuesBy(it, remoteOldest, TutorChatHistoryThread::updatedAtMillis, TutorChatHistoryThread::parentChatId) < 0 &&
                        mergedIds.add(it.parentChatId)
                } else {
                    emptyList()
                }
                // When local threads were kept, the page keeps the local cursor and hasMore so
                // load-more continues after the local tail. Otherwise it takes the remote ones.
                val windows = preserved.isNotEmpty()
                val outputThreads = remoteThreads + preserved
                TutorChatHistoryLogger.logFlow(
                    event = "history_refresh_completed",
                    detail = "calibrate=$calibrate pages=${cursors.size} fetched=${fetched.size} merged=${outputThreads.size} remote_end=${response.hasMore.not()}",
                )
                return@withTimeoutOrNull TutorChatHistoryPage(
                    threads = outputThreads,
                    nextCursor = if (windows) localPage.nextCursor else if (remoteHasMore) response.nextCursor else EMPTY_CURSOR,
                    hasMore = if (windows) localPage.hasMore else remoteHasMore,
                )
            }
        }
        // Reaching this line means maxPages requests were sent without meeting a stop condition.
        error("History refresh page budget exceeded")
    } ?: error("History refresh time budget exceeded")
    Result.success(refreshed)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    TutorChatHistoryLogger.logFlow(
        event = "history_refresh_batch_failed",
        detail = "calibrate=$calibrate reason=${e.message.orEmpty()}",
    )
    Result.failure(e)
}
