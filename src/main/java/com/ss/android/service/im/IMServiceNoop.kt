package com.ss.android.service.im

import androidx.annotation.Keep
import app.base.BaseComponent
import app.base.ImMessage
import app.base.ImMessageObserver
import app.base.PreviewListener

/**
 * Every method does nothing. Callbacks are never invoked, and queries return null, false or empty.
 */
@Keep
class IMServiceNoop {


    fun login() {}
    fun init(callback: (String) -> Unit) = Unit
    fun logout() = Unit

    fun getConversationInfo(conversationId: String, imMessageObserver: ImMessageObserver?): BaseComponent? {
        return null
    }

    /**
     * The callback is never called, so a caller waiting on it never resumes.
     */
    fun joinConversation(
        conversationId: String,
        postId: String,
        callback: (success: Boolean, throwable: Any?) -> Unit
    ) = Unit

    fun testJoinConversation(
        conversationId: String,
        postId: String,
        number: Int,
        callback: (success: Boolean, e: Any?) -> Unit
    ) = Unit

    fun leaveConversation(conversationId: String): Boolean {
        return false
    }

    fun previewByMsgId(targetMsgId: Long) = Unit

    fun replyByEmojiPreview(
        key: String,
        message: ImMessage,
        add: Boolean,
        callback: (success: Boolean, e: Any?) -> Unit
    ) = Unit

    /**
     * Returns false and never touches listener, so no preview messages arrive.
     */
    fun startPreviewConversation(
        conversationId: String,
        pageLimit: Int,
        listener: PreviewListener,
        needLoadMsg: Boolean
    ): Boolean {
        return false
    }

    /**
     * Never suspends and always returns an empty list.
     */
    suspend fun getMemberIdsPreview(conversationId: Long): List<Long> {
        return emptyList()
    }

    fun loadOlderPreviewMessage(index: Long): Boolean {
        return false
    }

    fun endPreviewConversation() = Unit
}
