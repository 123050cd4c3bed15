/*
 * Click handler for a history row that passes the item and the holder's g() value to the row's
 * click callback, then plays haptic feedback.
 */
package com.pribelor.commonbusiness.history

import android.view.View
import com.ss.android.ui_standard.performHaptic

class HistoryItemClickListener(
    private val viewHolder: HistoryItemViewHolder,
    private val model: HistoryListItem,
    private val question: HistoryItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // When no callback is set, nothing is reported, but haptic feedback still plays.
        model.onItemClick?.onItemClicked(question, viewHolder.g())
        v.performHaptic()
    }
}
