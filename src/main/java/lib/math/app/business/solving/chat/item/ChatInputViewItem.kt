package lib.math.app.business.solving.chat.item

import app.chat.legacy.solving.view.base.item.BaseItem
import com.ss.android.service.model.TosImage

/** A chat row of what someone typed or sent: its text and picture, either of which may be missing. */
open class ChatInputViewItem(
    val content: String?,
    val chatImage: TosImage?
) : BaseItem()
