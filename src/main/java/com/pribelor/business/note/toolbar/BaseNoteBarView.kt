package com.pribelor.business.note.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import feed.list.FeedAdapter
import feed.list.FeedItem

/**
 * A note tool bar: a horizontal row of items, each shown by its class's presenter. A bar lays
 * itself out in [initView], at construction.
 */
abstract class BaseNoteBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val contentAdapter = FeedAdapter()
    val contentLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    init {
        initView(context, attrs)
    }

    abstract fun initView(context: Context, attrs: AttributeSet?)

    fun updateItems(items: List<FeedItem>, mode: UpdateDataMode = UpdateDataMode.FullUpdate) {
        contentAdapter.updateItems(items, mode)
    }

    fun notifyItemChanged(index: Int) {
        contentAdapter.notifyItemChanged(index)
    }
}
