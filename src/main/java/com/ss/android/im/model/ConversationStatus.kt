package com.ss.android.im.model

/**
 * Where the user is in a conversation: [messageIndex] is the first message not seen yet, and older
 * messages are paged only down to [lowerIndex].
 */
class ConversationStatus(val messageIndex: Long?, val lowerIndex: Long?)
