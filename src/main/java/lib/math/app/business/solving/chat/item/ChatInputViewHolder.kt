package lib.math.app.business.solving.chat.item

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.model.TosImage
import feed.holder.BaseViewHolder

/**
 * Shows a typed or sent chat row: its text, and its picture when it has one. Tapping the picture
 * reaches the click the page gave the row.
 */
abstract class ChatInputViewHolder<T : ChatInputViewItem>(view: View) : BaseViewHolder<T>(view) {
    private val contentView: TextView = view.findViewById(R.id.chat_item_content)
    protected val imageView: SimpleDraweeView = view.findViewById(R.id.chat_item_image)

    override fun bind(item: T?) {
        item ?: return
        showText(contentView, item.content)
        showImage(imageView, item.chatImage)
        imageView.setOnClickListener { item.onItemClicked(it) }
    }

    companion object {
        /** Shows [text] in [view], hiding the view when there is no text. */
        fun showText(view: TextView, text: CharSequence?) {
            view.text = text
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /** Shows [image] in [view], hiding the view when there is no picture to show. */
        fun showImage(view: SimpleDraweeView, image: TosImage?) {
            val url = image?.getImageUrl()
            view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!url.isNullOrEmpty()) view.setImageURI(url)
        }
    }
}
