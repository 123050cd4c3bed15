/*
 * Shows the ticket history list inside a refresh container. It reads from the activity's shared
 * view model. Refresh and load-more listeners are built around this fragment. Changes to loadState
 * switch the page between content, empty and error views. They also close whichever refresh or
 * load-more animation is running, chosen by isRefreshMode. Each Content state rebuilds the whole
 * list: the summary item first, then one item per ticket record.
 */
package com.ss.android.business.ticket.history

import com.renvenia.android.h.intelligence.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.load.CommonLoadState
import lib.core.app.ui.feature.ticket.TicketLoadMoreListener
import lib.core.app.ui.feature.ticket.TicketRefreshListener
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.commonbusiness.context.page.BasePageFragment
import decoration.SpaceItemDecoration as ListSpacingDecoration
import feed.list.FeedAdapter as ChatAdapter
import feed.list.FeedItem as BaseItem

class TicketHistoryFragment : BasePageFragment() {
    companion object Factory {
        fun create(): TicketHistoryFragment {
            return TicketHistoryFragment()
        }

        @JvmStatic
        fun rebuildItems(fragment: TicketHistoryFragment) {
            fragment.buildItems()
        }

        @JvmStatic
        fun finishLoading(fragment: TicketHistoryFragment, success: Boolean) {
            if (fragment.isRefreshMode) {
                fragment.requireView().findViewById<RefreshContainer>(R.id.refresher).finishRefresh(success)
            } else {
                fragment.requireView().findViewById<RefreshContainer>(R.id.refresher).finishLoadMore(success)
            }
            fragment.requireView().findViewById<RefreshContainer>(R.id.refresher).setNoMoreData(!fragment.viewModel.hasMore)
        }
    }

    val viewModel by activityViewModels<TicketHistoryFragmentModel>()

    /**
     * Created with the fragment instance rather than the view, so the same adapter is attached
     * again if the view is rebuilt.
     */
    private val adapter = ChatAdapter()

    /**
     * Starts true. It is public, and finishLoading reads it to choose between finishRefresh and
     * finishLoadMore.
     */
    var isRefreshMode = true

    /**
     * The safe calls make this a no-op when the fragment has no view.
     */
    fun triggerRefresh() {
        view?.findViewById<RefreshContainer>(R.id.refresher)?.autoRefresh()
    }

    override fun fragmentLayoutId() = R.layout.flutter_ticket_history_fragment

    override fun obtainLoadTargetView(): View? {
        return view?.findViewById<RecyclerView>(R.id.rv_ticket_history)
    }

    /**
     * Reload from the base page goes through the same auto refresh as the first load.
     */
    override fun onReload() {
        super.onReload()
        triggerRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RefreshContainer>(R.id.refresher).setOnRefreshListener(TicketRefreshListener(this))
        requireView().findViewById<RefreshContainer>(R.id.refresher).setOnLoadMoreListener(TicketLoadMoreListener(this))
        // Load-more stays off until the first Content state enables it. Error, Empty and
        // NetworkError never turn it on.
        requireView().findViewById<RefreshContainer>(R.id.refresher).setEnableLoadMore(false)

        requireView().findViewById<RecyclerView>(R.id.rv_ticket_history).apply {
            layoutManager = LinearLayoutManager(this@TicketHistoryFragment.context, RecyclerView.VERTICAL, false)
            // A null animator removes change animations, so full list replacements redraw without
            // flicker.
            itemAnimator = null
            adapter = this@TicketHistoryFragment.adapter
            // Guards against stacking a second spacing decoration on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(ListSpacingDecoration(context, 1, 0f, 0f, 0f, 20f, 0))
            }
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // requireView() inside is not reached without a view.
        viewModel.loadState.observe(viewLifecycleOwner) { loadState ->
            when (loadState) {
                CommonLoadState.Error -> {
                    showError()
                    finishLoading(this@TicketHistoryFragment, false)
                }
                // Loading only shows content. The spinner keeps running until a later state calls
                // finishLoading.
                CommonLoadState.Loading -> {
                    showContent()
                }
                // Items are rebuilt before finishLoading, so the list is filled when the spinner
                // closes.
                CommonLoadState.Content -> {
                    showContent()
                    rebuildItems(this@TicketHistoryFragment)
                    requireView().findViewById<RefreshContainer>(R.id.refresher).setEnableLoadMore(true)
                    finishLoading(this@TicketHistoryFragment, true)
                }
                CommonLoadState.Empty -> {
                    showEmpty("No tickets history yet...")
                    finishLoading(this@TicketHistoryFragment, true)
                }
                CommonLoadState.NetworkError -> {
                    showNetworkError()
                    finishLoading(this@TicketHistoryFragment, false)
                }
                else -> {
                }
            }
        }

        // Starts an automatic refresh once the listeners and the observer are in place.
        triggerRefresh()
    }

    fun buildItems() {
        // Three ticket records produce four items: the summary, then the three records in view
        // model order.
        val items = mutableListOf<BaseItem>().also {
            it += InvitingSummaryItem(viewModel.summary)
            it += viewModel.ticketRecords.map { TicketRecordItem(it) }
        }
        // FullUpdate hands the adapter the complete new list, not a diff of the old one.
        adapter.updateItems(items, UpdateDataMode.FullUpdate)
    }
}
