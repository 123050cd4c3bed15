/*
 * Handles events from the multi-crop tab group, finding each page by the tab's image URL.
 * Selecting a tab deletes its page from the adapter list, the page cache and the tab group, then
 * picks the page that should be current. Deselecting a tab shows that tab's page.
 */
package com.ss.android.business.crop

import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.tabpager.CropTabSelectionListener
import com.ss.android.ui_standard.tabpager.MultiCropTabGroup

/**
 * 多裁切 Tab 操作监听器
 */
class CropTabListener(
    private val activity: BasePhotoCropActivity
) : CropTabSelectionListener {

    override fun onTabSelected(tab: MultiCropTabGroup.CropTabDataViewItem) {
        val pagerAdapter = activity.cropPagerAdapter
        val removedPosition = pagerAdapter?.findPositionByUrl(tab.tabDataView.imageUrl) ?: -1
        val oldItemPosition = activity.currentPageIndex
        activity.trackEvent("delete")

        // A URL that is not found gives -1 and ends the call, but the delete event has already
        // been tracked.
        if (removedPosition < 0) {
            return
        }
        // 移除数据、释放页面缓存并通知列表删除
        if (pagerAdapter != null && removedPosition < pagerAdapter.dataList.size) {
            val removed = pagerAdapter.dataList.removeAt(removedPosition)
            pagerAdapter.pageCache.remove(removed.imageUrl)?.clear()
            pagerAdapter.notifyItemRemoved(removedPosition)
        }
        val tabGroup: MultiCropTabGroup? = activity.findViewById(R.id.tabGroup)
        // The tab is removed at the adapter's index, so tabs and pages must stay in the same
        // order.
        tabGroup?.removeTabAt(removedPosition)

        val newSize = pagerAdapter?.itemCount ?: 0

        // Example with pages 0 to 3 and page 2 current: removing page 1 gives 1, removing page 3
        // keeps 2, and removing page 2 keeps 2 (the next page moves into that slot). Removing page
        // 3 while it is current gives newSize 3, so the index becomes 2. An empty list gives -1.
        val newItemPosition = if (newSize > 0) {
            if (removedPosition < oldItemPosition) {
                oldItemPosition - 1
            } else if (removedPosition <= oldItemPosition && oldItemPosition >= newSize) {
                newSize - 1
            } else {
                oldItemPosition
            }
        } else {
            -1
        }

        val showPage = oldItemPosition == removedPosition

        // Only the removal of the current page calls showPage. Other cases just update the index
        // and the tab selection.
        if (showPage) {
            activity.showPage(newItemPosition, false)
        } else {
            activity.currentPageIndex = newItemPosition
            val tabs: MultiCropTabGroup? = activity.findViewById(R.id.tabGroup)
            tabs?.selectTabAt(newItemPosition)
        }
        activity.refreshTabs()
    }

    override fun onTabDeselected(tab: MultiCropTabGroup.CropTabDataViewItem) {
        val pagerAdapter = activity.cropPagerAdapter
        val currentItemPosition = pagerAdapter?.findPositionByUrl(tab.tabDataView.imageUrl) ?: -1
        // -1 is passed on unchanged when the URL is not found.
        activity.showPage(currentItemPosition, true)
        activity.trackEvent("view")
    }
}
