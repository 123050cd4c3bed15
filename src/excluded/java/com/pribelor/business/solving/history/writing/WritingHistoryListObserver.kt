/*
 * Turns each list of writing-history entries into rows and pushes them into the fragment's list
 * and adapter. Each row gets a group-header flag and its checked state from the fragment's
 * selected ids. During load-more it appends only the entries after the last row already shown;
 * otherwise, or if the append step throws, it replaces the whole list. Afterwards it tells the
 * fragment, and for an empty current page the hosting activity, that the history changed.
 */
package com.pribelor.business.solving.history.writing

import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.history.BaseHistoryListActivity
import com.pribelor.commonbusiness.history.HistoryListItem
import com.pribelor.commonbusiness.history.HistoryListItemScene
import com.pribelor.commonbusiness.history.writing.HistoryWritingWrapper
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.ui_standard.loading.RefreshContainer
import feed.list.FeedItem

class WritingHistoryListObserver(val fragment: WritingHistoryListFragment) : Observer<List<HistoryWritingWrapper>> {

    override fun onChanged(questions: List<HistoryWritingWrapper>) {
        // A row starts a group when it is first (index 0) or its group flag differs from the row
        // before it, e.g. flags [A, A, B] give true, false, true.
        val newData: List<HistoryListItem<HistoryWritingWrapper>> = questions.mapIndexed { index, data ->
            HistoryListItem(
                data,
                HistoryListItemScene.ProfileHistoryPage,
                WritingHistoryListFragment.ItemListener(fragment),
                fragment.isEditMode,
                fragment.isSelectAll,
                null,
                index < 1 || data.getGroupFlag() != questions[index - 1].getGroupFlag()
            )
        }

        // Copied into a set so each id lookup below is a hash check, not a list scan.
        val currentSelectQuestionSet = HashSet<String>(fragment.selectedIds)
        for (i in newData.indices) {
            if ((newData[i].data as HistoryWritingWrapper).writingId in currentSelectQuestionSet) newData[i].setChecked(
                true
            )
        }
        var finishAppend = false
        if (fragment.viewModel.loadMore) {
            try {
                // last() throws on an empty list; the catch below then leaves finishAppend false,
                // so the code falls through to a full replace.
                val lastItem = fragment.historyItems.last()
                // The +1 makes the append start just after the matching entry. If the shown list
                // ends with "c" and the new data is [a, b, c, d, e], the index is 2+1=3 and d and
                // e are appended. A miss gives -1+1=0, which yields an empty append list.
                val appendIndex = newData.indexOfFirst {
                    (lastItem.data as HistoryWritingWrapper).writingId == (it.data as HistoryWritingWrapper).writingId
                } + 1
                var appendList = if (appendIndex > 0 && newData.size > appendIndex) {
                    newData.subList(appendIndex, newData.size)
                } else {
                    listOf()
                }

                if (appendList.isNotEmpty()) {
                    // Size before appending, so the adapter calls below get the first inserted
                    // position and the count.
                    val orgSize = fragment.historyItems.size
                    fragment.historyItems.let {
                        if (it is ArrayList) {
                            it.addAll(appendList)
                        }
                    }

                    (fragment.adapter.dataList as ArrayList<FeedItem>).addAll(appendList)
                    fragment.adapter.k(orgSize, appendList.size)
                    fragment.adapter.i(orgSize - 1)
                }
                finishAppend = true
            } catch (e: Exception) {
            }
        }

        if (!finishAppend) {
            // Reached on a first page, on a tab reset, or when the append step threw.
            fragment.historyItems = newData
            fragment.adapter.updateData(fragment.historyItems, UpdateDataMode.FullUpdate)
        }

        // 展示空 拖动
        if (fragment.historyItems.isEmpty()) {
            fragment.requireView().findViewById<RefreshContainer>(R.id.refresher).setEnableLoadMore(false)
        }

        fragment.onHistoryUpdated()


        if (fragment.isCurrentPage) {
            if (fragment.historyItems.isEmpty()) {
                (fragment.activity as? BaseHistoryListActivity)?.onHistoryListAttached(fragment)
                (fragment.activity as? BaseHistoryListActivity)?.onHistoryListDetached(fragment)
            } else if (!fragment.isEditMode) {
                fragment.onListNotEmpty()
            }
        }
    }
}
