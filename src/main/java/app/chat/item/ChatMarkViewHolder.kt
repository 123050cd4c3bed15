package app.chat.item

import android.view.View
import android.widget.RatingBar
import com.pribelor.business.solving.chat.legacy.item.ChatMarkViewItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** The stars the student gave the answer. */
class ChatMarkViewHolder(view: View) : BaseViewHolder<ChatMarkViewItem>(view) {
    private val ratingBar: RatingBar = view.findViewById(R.id.chat_item_rating)

    override fun bind(item: ChatMarkViewItem?) {
        ratingBar.rating = (item?.markNum ?: 0).toFloat()
    }
}
