package com.pribelor.business.concurrent_solving.result

import android.graphics.Rect
import android.view.View
import com.pribelor.business.concurrent_solving.model.CardListFactory
import com.pribelor.business.concurrent_solving.model.ModelItem

/**
 * Pre-draw task that anchors the first [ModelItem.Cymemex] card.
 *
 * Clears [CyroTorView.scrollScheduled], then, if the current state's
 * anchor key still equals [scrollKey], scrolls the scroll view so that the
 * card's top lines up with the top of the scroll view's visible area. The key
 * and the card height are remembered so an unchanged card is not anchored again.
 *
 * @property listView The list view the task was scheduled on.
 * @property solvingView The concurrent solving view for state access.
 * @property scrollKey The scroll anchor key.
 */
class ProAnswerScrollTask(
    val listView: View,
    val solvingView: CyroTorView,
    val scrollKey: String
) : Runnable {
    /**
     * The marker is unused and has a default, so callers pass only the list view, solving view and
     * key.
     */
    constructor(
        listView: CyroTorProListView,
        solvingView: CyroTorView,
        scrollKey: String,
        @Suppress("UNUSED_PARAMETER") marker: Unit = Unit
    ) : this(listView as View, solvingView, scrollKey)

    override fun run() {
        solvingView.apply {
            // The flag is cleared before any early return, so a later task can still be scheduled
            // even if this run exits without scrolling.
            scrollScheduled = false
            val state = lastUiState ?: return
            val key = buildScrollAnchorKey(state)
            // A task whose key no longer matches the current state is dropped.
            if (key != scrollKey) return
            if (scrollKey == lastScrollKey && !hasAnchored) return
            val cards = CardListFactory.buildCardList(state)
            val proAnswerIndex = cards.indexOfFirst { it is ModelItem.Cymemex }
            val vm = binding.proAnswerContainer.J(proAnswerIndex) ?: return
            val itemView = vm.itemView ?: return
            if (itemView.height <= 0 || !itemView.isShown) return
            // The same key and the same card height mean the card is already anchored.
            if (key == lastScrollKey && itemView.height == lastAnchorHeight) return
            val headerRect = Rect()
            if (!binding.scrollView.getGlobalVisibleRect(headerRect)) return
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            val itemTopY = location[1]
            // For example, scrollY 300, item top 500 and visible top 200 give a target of 600.
            val scrollTarget = binding.scrollView.scrollY + itemTopY - headerRect.top
            // Negative targets, which occur when the card sits above the visible top at scroll 0,
            // are clamped to 0.
            val target = if (scrollTarget >= 0) scrollTarget else 0
            // The key and height are recorded before scrolling, even when no scroll is needed.
            lastScrollKey = key
            lastAnchorHeight = itemView.height
            hasAnchored = true
            if (target != binding.scrollView.scrollY) {
                binding.scrollView.y(target)
            }
        }
    }
}
