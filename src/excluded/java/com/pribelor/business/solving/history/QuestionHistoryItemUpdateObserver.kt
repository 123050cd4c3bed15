/*
 * Clears the "updated" mark on the history item whose id matches a read question, then redraws the
 * whole list; nothing changes when no item matches or the mark is already off.
 */
package com.pribelor.business.solving.history

import androidx.lifecycle.Observer
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode

class QuestionHistoryItemUpdateObserver(
    private val fragment: QuestionHistoryListFragment
) : Observer<HistoryQuestionReadEvent> {
    override fun onChanged(value: HistoryQuestionReadEvent) {
        // The event's numeric id is turned into a string because item ids are stored as strings.
        fragment.historyItems.find { it.data.itemId == value.questionId.toString() }?.let {
            if (it.data.statusFormat?.isUpdated == true) {
                it.data.statusFormat?.isUpdated = false
                fragment.getListAdapter().updateData(fragment.historyItems, UpdateDataMode.FullUpdate)
            }
        }
    }
}
