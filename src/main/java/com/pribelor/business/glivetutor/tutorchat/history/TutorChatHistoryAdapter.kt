package com.pribelor.business.glivetutor.tutorchat.history

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import feed.list.ListFeedAdapter

/**
 * The history drawer's rows, one text row each: section titles, threads, status and retry rows.
 * A retry of the next page asks for it as the scroll threshold does.
 */
internal class TutorChatHistoryAdapter(
    val onHistoryClick: (String) -> Unit,
    val onFirstPageRetry: () -> Unit,
    val onHistoryDelete: (String, TextView) -> Unit,
    private val onLoadMoreThresholdReached: () -> Unit,
) : ListFeedAdapter<TutorChatHistoryListItem>() {

    fun onLoadMoreRetry() = onLoadMoreThresholdReached()

    override fun getItemViewType(position: Int): Int = getItem(position).kind.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = (parent.resources.displayMetrics.density * 12).toInt()
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            if (viewType == TutorChatHistoryListItemKind.SECTION.ordinal) setTypeface(typeface, Typeface.BOLD)
        }
        return HistoryItemViewHolder(row, this)
    }
}
