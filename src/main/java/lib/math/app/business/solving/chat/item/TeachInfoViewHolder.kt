package lib.math.app.business.solving.chat.item

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.solving.chat.legacy.item.ChatTeachInfoViewItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** The tutor's card: avatar, name and introduction. */
class TeachInfoViewHolder(view: View) : BaseViewHolder<ChatTeachInfoViewItem>(view) {
    private val avatarView: SimpleDraweeView = view.findViewById(R.id.chat_item_image)
    private val nameView: TextView = view.findViewById(R.id.chat_item_title)
    private val descriptionView: TextView = view.findViewById(R.id.chat_item_content)

    override fun bind(item: ChatTeachInfoViewItem?) {
        item ?: return
        avatarView.setImageURI(item.avatarUrl)
        nameView.text = item.name
        descriptionView.text = item.description
    }
}
