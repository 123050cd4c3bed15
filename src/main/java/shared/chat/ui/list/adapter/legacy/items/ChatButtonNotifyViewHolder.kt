package shared.chat.ui.list.adapter.legacy.items

import android.view.View
import android.widget.TextView
import com.pribelor.business.solving.chat.legacy.item.ChatButtonNotifyViewItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** The button that opens the notification settings of a chat message; a tap reaches the click the page gave the row. */
class ChatButtonNotifyViewHolder(view: View) : BaseViewHolder<ChatButtonNotifyViewItem>(view) {
    private val buttonView: TextView = view.findViewById(R.id.chat_item_button)

    override fun bind(item: ChatButtonNotifyViewItem?) {
        item ?: return
        buttonView.text = item.text
        buttonView.setOnClickListener { item.onItemClicked(it) }
    }
}
