/*
 * Chat service contract: init reports a String to its callback, and login and logout manage the
 * session. A conversation is joined, observed through an IMMessageObserver and left; preview mode
 * instead loads message pages into a PreviewDataListener between startPreviewConversation and
 * endPreviewConversation, and loads older messages and adds emoji replies inside it.
 */
package com.ss.android.service.im

import app.core.api.model.im.ConversationInfo
import app.core.api.model.im.IMResult

interface IIMService {

    fun init(callback: (String) -> Unit)
    fun login()

    fun logout()

    fun getConversationInfo(conversationId: String, observer: IMMessageObserver):ConversationInfo?
    fun leaveConversation(conversationId: String): Boolean;
    fun joinConversation(conversationId: String, postId: String, callback: (Boolean, IMResult?) -> Unit);
    fun startPreviewConversation(conversationId: String, pageLimit: Int, listener: PreviewDataListener?, needLoadMsg: Boolean): Boolean;
    fun endPreviewConversation();
    fun replyByEmojiPreview(key: String, message: IIMMessage, add: Boolean, callback: (Boolean, IMResult?) -> Unit)
    suspend fun getMemberIdsPreview(conversationId: Long): List<Long>
    fun loadOlderPreviewMessage(index: Long): Boolean;
    fun previewByMsgId(targetMsgId: Long)
    fun testJoinConversation(conversationId: String, postId: String, number: Int, callback: (Boolean, IMResult?) -> Unit)
}
