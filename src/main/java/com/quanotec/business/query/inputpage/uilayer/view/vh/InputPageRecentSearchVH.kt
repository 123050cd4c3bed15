/*
 * Shows one recent-search row inside a swipe layout and serves as its own LifecycleOwner, so it
 * can launch coroutines from lifecycleScope. Each bind cancels the two previous jobs and stores
 * the item. It then starts one job that closes this row when another row's swipe event arrives on
 * the shared event flow, and one job that watches this row's swipe state. The state collector
 * compares each new state with swipeState and reports open and close transitions as
 * SearchHistoryAction. The icon click selects the item; the content click sends ClearInputAction
 * while closed, and otherwise closes the swipe.
 */
package com.quanotec.business.query.inputpage.uilayer.view.vh

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.swipe.SwipeLayout
import binding.SwipeItemBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import search.ui.InputPageEvent
import search.ui.SearchAction
import search.ui.SearchUiItem

class InputPageRecentSearchVH(
    val binding: SwipeItemBinding,
    val onAction: ((ViewAction) -> Unit)? ,
    val eventFlow: SharedFlow<UiEvent>?
) : ListFeedAdapter.DiffViewHolder(binding.root), LifecycleOwner {
    var currentItem: SearchUiItem.RecentSearchItem? = null
    var swipeState: SwipeLayout.State

    /**
     * Moved to CREATED in init and to STARTED at each bind; the jobs below are launched in its
     * lifecycleScope.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // Negative offset: the layout swipes to the left to reveal the delete icon
        binding.root.openOffset =
            -UIUtils.dpToPx(BaseApplication.appContext, 72)
        binding.actionIcon.setOnClickBlock {
            currentItem?.let {
                onAction?.invoke(SearchAction.RecentSearchSelectAction(it.id, it.content))
            }
        }
        binding.contentLayout.setOnClickBlock {
            binding.root.let {
                if (it.state.value == SwipeLayout.State.CLOSE) {
                    currentItem?.let { item ->
                        onAction?.invoke(SearchAction.ClearInputAction(item.content))
                    }
                } else {
                    it.animateClose()
                }
            }
        }
        // Seeds the last-seen swipe state with the layout's real state, so the first collected
        // state is compared against it.
        swipeState = binding.root.state.value
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    var collectEventsJob: Job? = null
    var collectStateJob: Job? = null

    override fun bind(data: ListFeedAdapter.DiffItem) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Data of any other type fails the safe cast, and the holder keeps its previous item, jobs
        // and text.
        val item = data as? SearchUiItem.RecentSearchItem
        item?.let {
            // Cancelling first stops a recycled holder from running collectors for the old item
            // alongside the new ones.
            collectEventsJob?.cancel()
            collectStateJob?.cancel()
            currentItem = it
            // Resyncing to the layout's current state means a first collected value equal to it
            // reports no transition.
            swipeState = binding.root.state.value
            collectEventsJob = lifecycleScope.launch {
                eventFlow?.collect(
                    CurrentItemCollector(it, this@InputPageRecentSearchVH)
                )
            }
            collectStateJob = lifecycleScope.launch {
                binding.root.state.collect(
                    SwipeStateCollector(it, this@InputPageRecentSearchVH)
                )
            }
            binding.titleText.text = it.content
        }
    }

    // Closes this item's swipe layout when an event concerns another item
    private class CurrentItemCollector(
        private val item: SearchUiItem.RecentSearchItem,
        private val vh: InputPageRecentSearchVH,
    ) : FlowCollector<UiEvent> {


        override suspend fun emit(value: UiEvent) {
            when (value) {
                is InputPageEvent -> when (value) {
                    is InputPageEvent.ItemSwipeEvent -> {
                        // An event for this same item is ignored, so the row being swiped is not
                        // closed by its own event.
                        if (value.itemId != item.id) {
                            vh.binding.root.animateClose()
                        }
                    }

                    else -> {}
                }
                else -> {}
            }
        }

    }


    // Reports swipe open/close transitions of this item
    private class SwipeStateCollector(
        private val item: SearchUiItem.RecentSearchItem,
        private val vh: InputPageRecentSearchVH
    ) : FlowCollector<SwipeLayout.State> {

        override suspend fun emit(value: SwipeLayout.State) {
            val onAction = vh.onAction
            when (value) {
                // Example: previous CLOSE, new OPENING sends SearchHistoryAction(id, content,
                // false). A following OPEN sends nothing, because the previous state is then
                // OPENING.
                SwipeLayout.State.OPEN, SwipeLayout.State.OPENING,  -> {
                    when(vh.swipeState) {
                        SwipeLayout.State.CLOSING, SwipeLayout.State.CLOSE -> { //由 CLOSE/CLOSING -> OPEN/OPENING
                            onAction?.invoke(SearchAction.SearchHistoryAction(item.id, item.content, false))
                        }
                        else -> {}
                    }
                }
                // A CLOSE after OPEN, OPENING or CLOSING sends the action with true; CLOSE after
                // CLOSE sends nothing.
                SwipeLayout.State.CLOSE -> {
                    when (vh.swipeState) {
                        SwipeLayout.State.CLOSING, SwipeLayout.State.OPEN, SwipeLayout.State.OPENING -> {
                            onAction?.invoke(SearchAction.SearchHistoryAction(item.id, item.content, true))
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
            // Updated after every value, including ignored ones, so each comparison is against the
            // state just before.
            vh.swipeState = value
        }

    }

}
