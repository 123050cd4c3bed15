/*
 * Turns each new list of history questions into list items, carries over the fragment's current
 * checked ids, and puts the result into the fragment's list. When the view model is loading more
 * in the STANDARD scene, only the items after the last one already shown are appended. Otherwise,
 * or if the append throws, the whole list is replaced. Afterwards it turns off load-more for an
 * empty list, notifies the fragment, refreshes the re-ask countdown, and, for the current tab,
 * tells the activity or shows the list.
 */
package com.pribelor.business.solving.history

import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.pribelor.commonbusiness.history.HistoryListItem
import com.pribelor.commonbusiness.history.HistoryListItemScene
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.ui_standard.loading.RefreshContainer

class QuestionHistoryListObserver(
    private val fragment: QuestionHistoryListFragment
) : Observer<List<HistoryQuestionWrapper>> {
    override fun onChanged(data: List<HistoryQuestionWrapper>) {
        // The seventh argument is true for the first item and whenever an item's time differs from
        // the one before it; times [A, A, B] give [true, false, true]. The last argument is false
        // only in the REAL_TUTOR scene.
        val initializedPlaceholderList =
            data.mapIndexed { index, historyQuestionWrapper ->
                HistoryListItem(
                    historyQuestionWrapper,
                    HistoryListItemScene.ProfileHistoryPage,
                    QuestionHistoryListFragment.QuestionHistoryListItemCallback(fragment),
                    fragment.isEditing,
                    fragment.showCheckBox,
                    historyQuestionWrapper.refundType(),
                    index < 1 || historyQuestionWrapper.time != data[index - 1].time,
                    fragment.getScene() != QuestionHistoryScene.REAL_TUTOR
                )
            }

        if (fragment.checkedItemIds.isNotEmpty()) {
            // Copying into a HashSet makes each lookup constant time, so checked items stay
            // checked after the list is rebuilt.
            val ids = HashSet(fragment.checkedItemIds)
            for (s in initializedPlaceholderList.indices) {
                if (ids.contains(initializedPlaceholderList[s].data.itemId)) {
                    initializedPlaceholderList[s].checked = true
                }
            }
        }

        try {
            if (fragment.getViewModel().loadingMore && fragment.getScene() == QuestionHistoryScene.STANDARD) {
                // Append only the items that follow the last one already shown.
                val last = fragment.historyItems.last()
                // The tail after the last shown item is taken. If that item is at index 14 of 30,
                // subList(15, 30) gives 15 new items. If the item is missing or is the final
                // element, nothing is appended.
                val newContent = initializedPlaceholderList.find {
                    last.data.itemId == it.data.itemId
                }?.let {
                    if (initializedPlaceholderList.size > initializedPlaceholderList.indexOf(it) + 1) {
                        initializedPlaceholderList.subList(
                            initializedPlaceholderList.indexOf(it) + 1,
                            initializedPlaceholderList.size
                        )
                    } else {
                        listOf()
                    }
                } ?: listOf()

                if (newContent.isNotEmpty()) {
                    // The old size is read before the additions, so it is the position where the
                    // new items begin.
                    val start = fragment.historyItems.size
                    (fragment.historyItems as? ArrayList<HistoryListItem<HistoryQuestionWrapper>>)?.addAll(
                        newContent
                    )
                    (fragment.getListAdapter().dataList as ArrayList<Any?>).addAll(newContent)
                    fragment.getListAdapter().k(start, newContent.size)
                    fragment.getListAdapter().i(start - 1)
                }
            } else {
                // A refresh, or any scene other than STANDARD, replaces the list and redraws it in
                // full.
                fragment.historyItems = initializedPlaceholderList
                fragment.getListAdapter()
                    .updateData(
                        fragment.historyItems,
                        UpdateDataMode.FullUpdate
                    )
            }
        } catch (e: Exception) {
            // Any exception on the append path, such as a failed cast of dataList, ends in the
            // same full replace.
            fragment.historyItems = initializedPlaceholderList
            fragment.getListAdapter()
                .updateData(
                    fragment.historyItems,
                    UpdateDataMode.FullUpdate
                )
        }

        fragment.run {
            if (historyItems.isEmpty()) {
                // With nothing shown, pulling to load more is turned off.
                requireView().findViewById<RefreshContainer>(R.id.refresher)
                    .setLoadMoreEnabled(false)
            }
        }
        fragment.onDataUpdated()
        fragment.getViewModel().updateReAskCountDown()

        fragment.run {
            if (isCurrentTab) {
                // An empty list on the current tab calls attach and then detach on the activity. A
                // non-empty list that is not in edit mode is reported as shown.
                if (historyItems.isEmpty()) {
                    (activity as? BaseHistoryListActivity)?.onHistoryListAttached(this)
                    (activity as? BaseHistoryListActivity)?.onHistoryListDetached(this)
                } else if (!isEditing) {
                    onListShown()
                }
            }
        }
    }
}
