package lib.math.app.business.solving.chat.item

import android.view.View
import android.widget.TextView
import com.pribelor.business.solving.chat.legacy.item.ChatSystemInputViewItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** A system or AI text message of the chat. */
class SystemInputViewHolder(view: View) : BaseViewHolder<ChatSystemInputViewItem>(view) {
    private val contentView: TextView = view.findViewById(R.id.chat_item_content)

    override fun bind(item: ChatSystemInputViewItem?) {
        contentView.text = item?.content
    }
}
