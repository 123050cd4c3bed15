/*
 * Per-row click handler that passes the row's parent chat id to the adapter's history-click
 * callback.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View

internal class HistoryRowClickListener(
    private val adapter: TutorChatHistoryAdapter,
    private val row: TutorChatHistoryListItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onHistoryClick(row.parentChatId)
    }
}
