package app.question.feed.list.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribelor.business.solving.history.HistoryItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/**
 * A history row: its status text, and while the list is edited its pick box; a tap goes to the
 * row's click listener with the row's position.
 */
class HistoryItemViewHolder(view: View) : BaseViewHolder<HistoryItem>(view) {
    private val check = view.findViewById<ImageView>(R.id.iv_history_item_check)
    private val status = view.findViewById<TextView>(R.id.tv_history_item_status)

    override fun bind(item: HistoryItem?) {
        super.bind(item)
        item ?: return
        check.visibility = if (item.visible) View.VISIBLE else View.GONE
        check.setImageResource(if (item.selected) R.drawable.history_item_checkbox_checked else R.drawable.history_item_checkbox_uncheck)
        status.text = item.question.statusFormat?.text.orEmpty().ifEmpty { item.exampleTag }
        itemView.setOnClickListener { item.clickListener?.onHistoryItemClick(item.question, bindingAdapterPosition) }
    }
}
