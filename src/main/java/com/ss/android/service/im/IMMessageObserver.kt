/*
 * Callbacks for one observed conversation: loaded, queried, received, updated, added and sent
 * messages, older-page loads with a hasMore flag, member changes, and join and emoji-reply
 * results.
 */
package com.ss.android.service.im

import app.core.api.model.im.IMResult

interface IMMessageObserver {
    fun onLoadNewer(list: List<IIMMessage>, success: Boolean)
    fun onGetMessage(list: List<IIMMessage>, msgSource: Int)
    fun onQueryMessage(list: List<IIMMessage>,direction:Int, from: String)
    fun onUpdateMessage(list: List<IIMMessage>)
    fun onAddMessage(statusCode: Int, message: IIMMessage)
    fun onMemberChanged()
    fun onEmojiReplyResult(success: Boolean, iResult: IMResult?)
    fun enterConversationResult(success: Boolean, iResult: IMResult?)
    fun onSendMessage(message: IIMMessage?, iResult: IMResult?)
    fun onLoadOlder(list: List<IIMMessage>, success: Boolean, hasMore: Boolean)
}
