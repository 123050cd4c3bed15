/*
 * Attaches a TutorChatHistoryAdapter and a vertical LinearLayoutManager to the RecyclerView, and
 * holds the mutable list state that helpers such as ScrollAnchorRunnable and RetryClickListener
 * read through this object. The scroll listener counts user-driven scroll callbacks and, on
 * downward scrolls near the end of the loaded threads, requests the next page once.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

internal class HistoryListController(
    val recyclerView: RecyclerView,
    val pageStateContainer: FrameLayout,
    val onFirstPageRetry: () -> Unit,
    val onLoadMoreThresholdReached: () -> Unit,
    onHistoryClick: (String) -> Unit,
    onHistoryDelete: (String, TextView) -> Unit,
) {
    val adapter = TutorChatHistoryAdapter(onHistoryClick, onFirstPageRetry, onHistoryDelete, onLoadMoreThresholdReached)
    val layoutManager = LinearLayoutManager(recyclerView.context)
    /**
     * Set when a page load is requested. Nothing here resets it, so no further request fires until
     * another component clears it.
     */
    var loadMoreRequested = false
    var lastRequestId = 0
    /**
     * ScrollAnchorRunnable drops its work when this no longer equals the generation it captured.
     */
    var updateGeneration = 0
    /**
     * Counts onScrolled callbacks, not pixels.
     */
    var scrollDistance = 0
    var hasMorePages = false
    var updatesPaused = false
    var currentRows: List<TutorChatHistoryListItem>? = null
    /** The page-state layout shown over the list (loading, failed, empty); 0 for none. */
    var pageStateLayoutRes = 0
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // Only movement while the list is not idle is counted. ScrollAnchorRunnable compares
            // this count with a snapshot to tell whether the user has scrolled since.
            if (dy != 0 && rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                scrollDistance += 1
            }
            if (dy <= 0 || !hasMorePages || loadMoreRequested) return
            // Load the next page once fewer than three threads remain below the last visible row.
            val visible = layoutManager.findLastVisibleItemPosition()
            val rows = adapter.currentList
            // Example: with the last visible position 10 and 15 rows, rows 11–14 holding two
            // threads means 2 < 3, so the load fires. A position of -1, meaning nothing is laid
            // out, never fires.
            val remaining = visible >= 0 && visible < rows.size &&
                rows.drop(visible + 1).count { it.kind == TutorChatHistoryListItemKind.THREAD } < 3
            if (!remaining) return
            loadMoreRequested = true
            onLoadMoreThresholdReached()
        }
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
