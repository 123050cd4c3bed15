/*
 * Keeps a top divider and the side letter bar in step as the book grid scrolls. On each scroll it
 * shows the divider once the list has left its top. It then finds the first visible item in the
 * activity's item list. The side bar highlights that item's letter, which is a title item's own
 * text or a content item's book title initial.
 */
package com.pribelor.business.reading.allbook

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.reading.itemview.ReadingListContentItem
import com.pribelor.business.reading.itemview.ReadingListTitleItem
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.ui_standard.sidebar.QuickChooseSideBar
import feed.list.FeedItem

class ReadingAllBookScrollListener(
    private val activity: ReadingAllBookActivity,
    private val layoutManager: GridLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The offset is 0 only at the very top, so the divider appears after any scroll down and
        // hides again back at the top.
        activity.findCachedViewById(R.id.contentDivider)?.visibility =
            if ((activity.findCachedViewById(R.id.rcvContent) as RecyclerView).computeVerticalScrollOffset() > 0) View.VISIBLE else View.INVISIBLE
        // On an empty grid the first visible position is RecyclerView.NO_POSITION (-1), which is
        // handed to getOrNull as it is.
        when (val item: FeedItem? = getOrNull(layoutManager.findFirstVisibleItemPosition(), activity.itemList)) {
            is ReadingListTitleItem -> {
                (activity.findCachedViewById(R.id.sideBar) as QuickChooseSideBar?)?.chooseByText(item.text) ?: return
            }
            is ReadingListContentItem -> {
                (activity.findCachedViewById(R.id.sideBar) as QuickChooseSideBar?)?.chooseByText(item.book.bookTitleInitial) ?: return
            }
        }
    }
}
