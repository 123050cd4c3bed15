package app.chat.item

import android.net.Uri
import android.view.View
import com.pribelor.business.solving.chat.legacy.item.ChatMyInputViewItem
import java.io.File
import lib.math.app.business.solving.chat.item.ChatInputViewHolder

/** The student's own message; the question photo still on the phone is shown in place of its upload. */
class ChatMyInputViewHolder(view: View) : ChatInputViewHolder<ChatMyInputViewItem>(view) {
    override fun bind(item: ChatMyInputViewItem?) {
        super.bind(item)
        val localPic = item?.keyQuestionLocalPic
        if (item?.chatImage != null && !localPic.isNullOrEmpty() && File(localPic).exists()) {
            imageView.setImageURI(Uri.fromFile(File(localPic)))
        }
    }
}
