package com.ss.android.business.community.chat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.business.community.detail.CommunityMessageViewModel

/** Asks the page's message view model for older messages once the chat is scrolled to its top. */
class ChatScrollListener : RecyclerView.OnScrollListener() {
    private var canLoadMore = false
    private var loading = false

    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    fun loadMoreComplete() {
        loading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!canLoadMore || loading || recyclerView.canScrollVertically(-1)) return
        val activity = recyclerView.context as? FragmentActivity ?: return
        loading = true
        ViewModelProvider(activity)[CommunityMessageViewModel::class.java].loadOlderMessages()
    }
}
