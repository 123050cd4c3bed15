/*
 * Binds one history row to its recycled view by setting the row's text and selection state, then
 * wiring the click handlers that its kind needs. RETRY_MORE rows render their string resource
 * through HTML to plain text, tinting only the spans linked to "retry". All other rows show either
 * their string resource or their title. Listeners and clickable flags are cleared first, so a
 * recycled view never keeps handlers from the row it showed before.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.renvenia.android.h.intelligence.R
import feed.list.ListFeedAdapter

internal class HistoryItemViewHolder(
    itemView: View,
    private val callbacks: TutorChatHistoryAdapter,
) :
    ListFeedAdapter.DiffViewHolder(itemView) {
    override fun bind(item: ListFeedAdapter.DiffItem) {
        // Unchecked cast: any other DiffItem type passed to this holder throws ClassCastException.
        val row = item as TutorChatHistoryListItem
        // If the view is not a TextView, the text steps are skipped, but selection and click
        // wiring still run.
        val textView = itemView as? TextView
        if (row.kind == TutorChatHistoryListItemKind.RETRY_MORE && textView != null) {
            val label = textView.context.getString(row.textRes)
            val spanned = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Plain text, with only the "retry" link spans tinted.
            textView.text = if (RetryLinkPatterns.RETRY_LINK_PATTERN.matches(label)) {
                // Copying to plain text drops the URLSpans, so links are not clickable by
                // themselves. The spans' offsets still apply because the text is identical.
                SpannableString(spanned.toString()).also { spannable ->
                    val color = ContextCompat.getColor(textView.context, R.color.ui_standard_color_secondary_text)
                    spanned.getSpans(0, spanned.length, URLSpan::class.java)
                        .filter { it.url == "retry" }
                        .forEach { span ->
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                spanned.getSpanStart(span),
                                spanned.getSpanEnd(span),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                }
            } else {
                // When the label doesn't match the pattern, all markup is dropped and nothing is
                // tinted.
                spanned.toString()
            }
        } else if (row.textRes != 0) {
            // For non-RETRY_MORE rows, a nonzero textRes takes precedence over title.
            textView?.setText(row.textRes)
        } else {
            textView?.text = row.title
        }
        itemView.isSelected = row.selected
        // Clearing before the when block matters because a view that last showed a THREAD row may
        // now show a row kind that gets no handlers.
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener(null)
        itemView.isLongClickable = false
        itemView.isClickable = false
        itemView.isFocusable = false
        when (row.kind) {
            TutorChatHistoryListItemKind.THREAD -> {
                itemView.setOnClickListener(HistoryRowClickListener(callbacks, row))
                itemView.setOnLongClickListener(HistoryRowLongClickListener(callbacks, row, textView))
            }
            TutorChatHistoryListItemKind.RETRY_FIRST -> itemView.setOnClickListener(CallbackClickListener(callbacks))
            TutorChatHistoryListItemKind.RETRY_MORE -> itemView.setOnClickListener(ActionClickListener(callbacks))
            else -> Unit
        }
        // setOnClickListener also marks the view clickable, so only THREAD, RETRY_FIRST and
        // RETRY_MORE rows end up focusable.
        itemView.isFocusable = itemView.isClickable
    }
}
