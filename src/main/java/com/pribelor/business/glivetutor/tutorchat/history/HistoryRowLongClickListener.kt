/*
 * Long-press handler that sends the row's parent chat id and its anchor text view to the adapter's
 * delete callback; with no anchor, nothing is called and the press is not consumed.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View
import android.widget.TextView

internal class HistoryRowLongClickListener(
    private val adapter: TutorChatHistoryAdapter,
    private val row: TutorChatHistoryListItem,
    private val anchor: TextView?
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean =
        anchor?.let { adapter.onHistoryDelete.invoke(row.parentChatId, it) } != null
}
