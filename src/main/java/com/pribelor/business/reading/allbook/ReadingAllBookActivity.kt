package com.pribelor.business.reading.allbook

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.pribelor.business.reading.ReadingHelper
import com.pribelor.business.reading.itemview.ReadingListContentItem
import com.pribelor.business.reading.itemview.ReadingListContentViewHolder
import com.pribelor.business.reading.itemview.ReadingListTitleItem
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.ui_standard.sidebar.QuickChooseSideBar
import com.ss.commonbusiness.context.BaseActivity
import decoration.GridMarginDecoration
import feed.list.FeedAdapter
import feed.list.FeedItem
import ui.click.setOnClickBlock

/**
 * The all-books page that the reading list's "See all" opens (route reading_all_list): the
 * module's books grouped under their title initials, with a side bar of the initials.
 */
class ReadingAllBookActivity : BaseActivity() {

    private val viewCache = mutableMapOf<Int, View>()
    @JvmField
    val adapter = FeedAdapter()
    var itemList: List<FeedItem> = emptyList()
    val letterTip = lazy { findCachedViewById(R.id.tvLetterTip) as TextView? }

    override fun getLayoutResId(): Int = R.layout.activity_reading_all_book

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (findCachedViewById(R.id.tvTitle) as TextView?)?.text = intent.getStringExtra("allBookTitle")
        findCachedViewById(R.id.viewBackIcon)?.setOnClickBlock { finish() }
        val layoutManager = GridLayoutManager(this, 3).also { it.spanSizeLookup = AllBookSpanSizeLookup(this) }
        (findCachedViewById(R.id.rcvContent) as RecyclerView).apply {
            this.layoutManager = layoutManager
            adapter = this@ReadingAllBookActivity.adapter
            addItemDecoration(GridMarginDecoration(dimenPx(R.dimen.reading_main_margin_Horizontal), dimenPx(R.dimen.reading_main_margin_Horizontal)) { ReadingListContentViewHolder.itemViewWidth })
            addOnScrollListener(ReadingAllBookScrollListener(this@ReadingAllBookActivity, layoutManager))
        }
        (findCachedViewById(R.id.sideBar) as QuickChooseSideBar?)?.listener = ReadingAllBookSideBarListener(this, lifecycleScope)
        // An empty list means the fetch is running, null that it failed.
        ReadingAllBookManager.bookList.observe(this) { books ->
            findCachedViewById(R.id.layoutError)?.setVisible(books == null)
            showBooks(books?.filter { ReadingHelper.isBookValid(it, true) }.orEmpty())
        }
    }

    /** Books under a title per initial, in the order they came. */
    private fun showBooks(books: List<com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook>) {
        val groups = books.groupBy { it.bookTitleInitial.orEmpty() }
        itemList = groups.flatMap { (initial, group) ->
            listOf<FeedItem>(ReadingListTitleItem(initial)) + group.map { ReadingListContentItem(it) }
        }
        (findCachedViewById(R.id.sideBar) as QuickChooseSideBar?)?.dataList = groups.keys.toList()
        adapter.updateItems(itemList, UpdateDataMode.FullUpdate)
    }

    /**
     * Views are looked up once and kept; an id with no view is looked up again on the next call.
     */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
