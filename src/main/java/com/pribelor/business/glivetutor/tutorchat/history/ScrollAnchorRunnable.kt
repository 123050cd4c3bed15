/*
 * Restores the list's scroll position after the rows are replaced, using state captured when the
 * update was scheduled. It keeps the old row at anchorRowIndex, or the nearest surviving row, at
 * its previous offset, or jumps to the top on reset.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import androidx.recyclerview.widget.RecyclerView

internal class ScrollAnchorRunnable(
    private val owner: HistoryListController,
    private val anchorIndex: Int,
    private val allowScroll: Boolean,
    private val scrollCountSnapshot: Int,
    private val resetToTop: Boolean,
    private val oldKeys: List<String>,
    private val rows: List<TutorChatHistoryListItem>,
    private val anchorRowIndex: Int,
    private val scrollOffset: Int,
) : Runnable {
    override fun run() {
        // Bails out if updates are paused, a newer update started, scrolling was disallowed, the
        // user scrolled since the snapshot, or the list is still moving.
        if (owner.updatesPaused || anchorIndex != owner.updateGeneration ||
            !allowScroll || scrollCountSnapshot != owner.scrollDistance ||
            owner.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
        ) {
            return
        }
        val target = if (resetToTop) {
            0
        } else {
            val newKeys = rows.map { it.key }
            val newIndexByKey = HashMap<String, Int>(newKeys.size).apply {
                newKeys.forEachIndexed { index, key -> put(key, index) }
            }
            // Example: old keys [a,b,c,d], anchor 1 and new keys [a,d]. Neither b nor c survives,
            // d is at 1, so the target is 1. If b–d were all gone, the search falls back to a at
            // 0.
            if (newKeys.isNotEmpty() && anchorRowIndex >= 0 && anchorRowIndex < oldKeys.size) {
                // First old row at or after the anchor that still exists, else the nearest one before it.
                (anchorRowIndex until oldKeys.size).firstNotNullOfOrNull { newIndexByKey[oldKeys[it]] }
                    ?: ((anchorRowIndex - 1) downTo 0).firstNotNullOfOrNull { newIndexByKey[oldKeys[it]] }
                    ?: 0
            } else {
                // An out-of-range anchor or an empty new list leaves the scroll position
                // untouched.
                null
            }
        }
        if (target != null && rows.isNotEmpty()) {
            owner.layoutManager.scrollToPositionWithOffset(
                target,
                if (resetToTop) 0 else scrollOffset,
            )
        }
    }
}
