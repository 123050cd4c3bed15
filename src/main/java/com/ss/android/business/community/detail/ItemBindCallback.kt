/*
 * Host callbacks for chat rows. The view holder forwards long presses and reply taps here and asks
 * whether the sender is the author.
 */
package com.ss.android.business.community.detail

import android.view.View
import com.ss.android.business.community.chat.ChatItem
import com.ss.android.im.reply.ReplyInfo

interface ItemBindCallback {
    fun onBind(item: ChatItem)
    fun onLongClick(item: ChatItem, view: View)
    fun reSend(item: ChatItem)
    fun showReplyMessage(reply: ReplyInfo)
    fun checkIsAuthor(item: ChatItem): Boolean
    fun checkJoined(): Boolean
}
