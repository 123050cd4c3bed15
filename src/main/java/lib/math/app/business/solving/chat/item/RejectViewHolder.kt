package lib.math.app.business.solving.chat.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.solving.chat.legacy.item.ChatRejectViewItem
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** A tutor's rejection of the question: the reason and the pictures that show it. */
class RejectViewHolder(view: View) : BaseViewHolder<ChatRejectViewItem>(view) {
    private val contentView: TextView = view.findViewById(R.id.chat_item_content)
    private val imagesView: LinearLayout = view.findViewById(R.id.chat_item_images)

    override fun bind(item: ChatRejectViewItem?) {
        item ?: return
        ChatInputViewHolder.showText(contentView, item.content)
        imagesView.removeAllViews()
        item.images.orEmpty().forEach { image ->
            val imageView = SimpleDraweeView(context)
            val size = context.resources.getDimensionPixelSize(R.dimen.chat_item_image_size)
            imagesView.addView(imageView, LinearLayout.LayoutParams(size, size))
            imageView.setImageURI(image.getImageUrl())
        }
    }
}
