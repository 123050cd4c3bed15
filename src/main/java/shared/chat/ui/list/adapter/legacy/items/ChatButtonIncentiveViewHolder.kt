package shared.chat.ui.list.adapter.legacy.items

import android.view.View
import android.widget.TextView
import com.pribelor.business.solving.chat.legacy.item.ChatButtonIncentiveViewItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** The incentive button of a chat message; a tap reaches the click the page gave the row. */
class ChatButtonIncentiveViewHolder(view: View) : BaseViewHolder<ChatButtonIncentiveViewItem>(view) {
    private val buttonView: TextView = view.findViewById(R.id.chat_item_button)

    override fun bind(item: ChatButtonIncentiveViewItem?) {
        item ?: return
        buttonView.text = item.text
        buttonView.setOnClickListener { item.onItemClicked(it) }
    }
}
