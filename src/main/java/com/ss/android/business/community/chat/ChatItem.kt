package com.ss.android.business.community.chat

import com.ss.android.business.community.detail.ItemBindCallback
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.service.im.IIMMessage
import feed.list.FeedItem

/** One message row of the community chat: the message, its row callback and the user lookup. */
open class ChatItem(
    val chatContentInfo: IIMMessage?,
    val bindCallback: ItemBindCallback?,
    val userInfoUtils: UserInfoUtils
) : FeedItem() {
    /** The message under the name the list reads it by. */
    val message: IIMMessage? get() = chatContentInfo

    /** The time line above the row; null when the row follows the previous one closely. */
    var timeText: String? = null

    /** The reactions' keys. */
    val emojiList: List<String>? get() = chatContentInfo?.emojiMap?.keys?.toList()

    /** A message the server has not numbered yet (still sending or failed). */
    val isLocal: Boolean get() = chatContentInfo?.id == 0L

    val messageIndex: Long get() = chatContentInfo?.index ?: 0L

    open fun isSameContent(o: Any?): Boolean = o === this

    override fun contentSameWith(other: Any?) = isSameContent(other)
}
