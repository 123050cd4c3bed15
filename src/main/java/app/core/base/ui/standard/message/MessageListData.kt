package app.core.base.ui.standard.message

import com.ss.android.service.im.IIMMessage

/**
 * A batch of chat messages, oldest first: the whole list ([isWholeList]) or one page. [index] and
 * [offset] place the list at a row after it is shown.
 */
class MessageListData(messages: List<IIMMessage>, val isWholeList: Boolean) {
    val messages = ArrayList(messages)

    var index: Int? = null

    var offset: Int? = null

    /** The oldest message's index, from which older messages are asked for. */
    val anchor: Long get() = messages.firstOrNull()?.index ?: 0L
}
