package com.pribelor.business.glivetutor.tutorchat.history

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

private const val EMPTY_CURSOR = ""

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

    // Whole pages are appended, so the batch can exceed batchTarget: with a target of 20 and two
    // pages of 15 new threads, 30 are returned.
    while (threads.size < batchTarget && currentHasMore) {
        coroutineContext.ensureActive()
        // Each cursor is requested at most once, so a blank or repeating server cursor fails the
        // batch instead of looping forever.
        check(currentCursor.isNotBlank() && cursors.add(currentCursor)) { "Invalid history pagination cursor" }
        val response = dataSource.loadHistory(TutorChatHistoryPageRequest(currentCursor, batchTarget)).getOrThrow()
        coroutineContext.ensureActive()
        // Threads with blank ids or ids already shown or already in this batch are dropped, so a
        // page may add nothing.
        threads += response.threads.filter { it.parentChatId.isNotBlank() && seen.add(it.parentChatId) }
        currentHasMore = response.hasMore
        currentCursor = if (currentHasMore) response.nextCursor else EMPTY_CURSOR
        check(!currentHasMore || (currentCursor.isNotBlank() && currentCursor !in cursors)) { "Invalid history pagination next cursor" }
        TutorChatHistoryLogger.event(
            event = "history_load_more_page_received",
            message = "batch_target=$batchTarget page_count=${response.threads.size} added_count=${threads.size} request_count=${cursors.size} has_more=$currentHasMore",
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
    // Rethrow so cancellation reaches the caller instead of becoming Result.failure through the
    // generic catch below.
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

internal suspend fun refreshHistoryBatch(
    localPage: TutorChatHistoryPage,
    dataSource: HistoryRepository,
    calibrate: Boolean,
    pageLimit: Int,
    maxPages: Int,
    timeoutMillis: Long,
): Result<TutorChatHistoryPage> = try {
    require(pageLimit > 0 && maxPages > 0 && timeoutMillis > 0) { "Failed requirement." }
    val refreshed = withTimeoutOrNull(timeoutMillis) {
        val knownKeys = localPage.threads.mapTo(HashSet()) { it.parentChatId to it.updatedAtMillis }
        val localOldest = localPage.threads.lastOrNull()
        val fetched = mutableListOf<TutorChatHistoryThread>()
        var cursor = EMPTY_CURSOR
        val cursors = HashSet<String>()
        repeat(maxPages) {
            currentCoroutineContext().ensureActive()
            check(cursors.add(cursor)) { "Repeated history refresh cursor" }
            val response = dataSource.loadHistory(TutorChatHistoryPageRequest(cursor, pageLimit)).getOrThrow()
            currentCoroutineContext().ensureActive()
            check(!response.hasMore || response.nextCursor.isNotBlank() && response.nextCursor !in cursors) { "Invalid history refresh next cursor" }
            fetched += response.threads
            val overlap = response.threads.any { (it.parentChatId to it.updatedAtMillis) in knownKeys }
            val responseOldest = response.threads.lastOrNull()
            // Without local threads there is no old end to reach.
            val reachedOldest = localOldest == null || responseOldest != null && compareValuesBy(responseOldest, localOldest, TutorChatHistoryThread::updatedAtMillis, TutorChatHistoryThread::parentChatId) <= 0
            // Calibrate keeps fetching until a page reaches the local oldest thread; otherwise one
            // (id, updatedAt) match with local data ends the refresh, and an empty local page
            // stops after the first page.
            val stop = !response.hasMore || if (calibrate) reachedOldest else overlap || localOldest == null
            val eventName = "history_refresh_page_received"
            TutorChatHistoryLogger.event(
                event = eventName,
                message = "calibrate=$calibrate request_count=${cursors.size} page_count=${response.threads.size} overlap=$overlap reached_old_end=$reachedOldest stop=$stop",
            )
            cursor = response.nextCursor
            if (stop) {
                val remoteHasMore = response.hasMore
                val mergedIds = LinkedHashSet<String>()
                // The first occurrence of each id across fetched pages wins.
                val remoteThreads = fetched.filter { mergedIds.add(it.parentChatId) }
                val remoteOldest = fetched.lastOrNull()
                // Keep local threads older than the remote window, once per id.
                val preserved = if (remoteHasMore && remoteOldest != null) localPage.threads.filter {
                    // Ordering is by updatedAtMillis, then parentChatId; only strictly older local
                    // threads with ids not already fetched are kept.
                    compareValuesBy(it, remoteOldest, TutorChatHistoryThread::updatedAtMillis, TutorChatHistoryThread::parentChatId) < 0 &&
                        mergedIds.add(it.parentChatId)
                } else {
                    emptyList()
                }
                val windows = preserved.isNotEmpty()
                val outputThreads = preserved + remoteThreads
                TutorChatHistoryLogger.completed(
                    event = "history_refresh_completed",
                    message = "calibrate=$calibrate pages=${cursors.size} fetched=${fetched.size} merged=${outputThreads.size} remote_end=${response.hasMore.not()}",
                )
                return@withTimeoutOrNull TutorChatHistoryPage(
                    threads = outputThreads,
                    nextCursor = if (windows) localPage.nextCursor else if (remoteHasMore) response.nextCursor else EMPTY_CURSOR,
                    hasMore = if (windows) localPage.hasMore else remoteHasMore,
                )
            }
        }
        // All maxPages pages were fetched without meeting a stop rule, which is reported as a
        // failure.
        error("History refresh page budget exceeded")
    } ?: error("History refresh time budget exceeded")
    Result.success(refreshed)
} catch (e: CancellationException) {
    // Rethrow so cancellation propagates rather than being logged and wrapped as a failure.
    throw e
} catch (e: Exception) {
    TutorChatHistoryLogger.event(
        event = "history_refresh_batch_failed",
        message = "calibrate=$calibrate reason=${e.message.orEmpty()}",
    )
    Result.failure(e)
}
