package app.chat.item

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.solving.chat.legacy.item.ChatOcrUpdateViewItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import lib.math.app.business.solving.chat.item.ChatInputViewHolder

/** The student's corrected question: its text, and its photo when it has one. */
class ChatOcrUpdateViewHolder(view: View) : BaseViewHolder<ChatOcrUpdateViewItem>(view) {
    private val contentView: TextView = view.findViewById(R.id.chat_item_content)
    private val imageView: SimpleDraweeView = view.findViewById(R.id.chat_item_image)

    override fun bind(item: ChatOcrUpdateViewItem?) {
        item ?: return
        ChatInputViewHolder.showText(contentView, item.ocrContent)
        ChatInputViewHolder.showImage(imageView, item.chatImage)
    }
}
