package app.chat.item

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.pribelor.business.solving.chat.legacy.item.ChatLoadingViewItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** The waiting line while the answer is made, with its progress bar when the message asks for one. */
class ChatLoadingViewHolder(view: View) : BaseViewHolder<ChatLoadingViewItem>(view) {
    private val contentView: TextView = view.findViewById(R.id.chat_item_content)
    private val progressView: ProgressBar = view.findViewById(R.id.chat_item_progress)

    override fun bind(item: ChatLoadingViewItem?) {
        item ?: return
        contentView.text = item.loadingContent
        progressView.visibility = if (item.showProgress) View.VISIBLE else View.GONE
    }
}
