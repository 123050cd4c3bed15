/*
 * Implements IIMService so that every call returns at once with no side effects. Queries report
 * null, empty or false results, and no callback is ever invoked.
 */
package com.ss.android.service.im

import androidx.annotation.Keep
import app.core.api.model.im.ConversationInfo
import app.core.api.model.im.IMResult

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class IMServiceNoop : IIMService {


    override fun login() {}
    /**
     * The callback is never called, so a caller waiting on it will not proceed.
     */
    override fun init(callback: (String) -> Unit) = Unit
    override fun logout() = Unit

    override fun getConversationInfo(conversationId: String, imMessageObserver: IMMessageObserver): ConversationInfo? {
        return null
    }

    /**
     * Neither join method calls its callback, so no success or failure is ever reported.
     */
    override fun joinConversation(
        conversationId: String,
        postId: String,
        callback: (success: Boolean, throwable: IMResult?) -> Unit
    ) = Unit

    override fun testJoinConversation(
        conversationId: String,
        postId: String,
        number: Int,
        callback: (success: Boolean, e: IMResult?) -> Unit
    ) = Unit

    /**
     * Returns false to report that nothing was left.
     */
    override fun leaveConversation(conversationId: String): Boolean {
        return false
    }

    override fun previewByMsgId(targetMsgId: Long) = Unit

    override fun replyByEmojiPreview(
        key: String,
        message: IIMMessage,
        add: Boolean,
        callback: (success: Boolean, e: IMResult?) -> Unit
    ) = Unit

    /**
     * Returns false to report that no preview was started.
     */
    override fun startPreviewConversation(
        conversationId: String,
        pageLimit: Int,
        listener: PreviewDataListener?,
        needLoadMsg: Boolean
    ): Boolean {
        return false
    }

    /**
     * Does no suspending work and yields an empty member list.
     */
    override suspend fun getMemberIdsPreview(conversationId: Long): List<Long> {
        return emptyList()
    }

    override fun loadOlderPreviewMessage(index: Long): Boolean {
        return false
    }

    override fun endPreviewConversation() = Unit
}
