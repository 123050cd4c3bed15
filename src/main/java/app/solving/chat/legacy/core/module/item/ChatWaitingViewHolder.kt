package app.solving.chat.legacy.core.module.item

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.pribelor.business.solving.chat.legacy.item.ChatWaitngItem
import feed.holder.BaseViewHolder

/** The waiting dots of the chat, on the left or the right side. */
class ChatWaitingViewHolder(view: View) : BaseViewHolder<ChatWaitngItem>(view) {
    override fun bind(item: ChatWaitngItem?) {
        (itemView as? LinearLayout)?.gravity = if (item?.isLeft != false) Gravity.START else Gravity.END
    }
}
