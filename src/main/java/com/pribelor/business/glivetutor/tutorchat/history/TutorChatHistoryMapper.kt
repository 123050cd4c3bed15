/*
 * Turns thread-list responses into history pages and builds and checks the requests and responses
 * for clearing a chat. toThreadPage drops threads without a parent chat id and gives blank titles
 * the supplied default. buildClearRequest wraps one parent id into a clear request for the AI
 * tutor Q&A background. validateClearResponse throws unless the error code is zero.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ChatBackground
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ClearUserChatReq
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ClearUserChatResp
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorThreadsResp

internal object TutorChatHistoryMapper {

fun toThreadPage(
    response: ListAITutorThreadsResp,
    defaultTitle: String,
): TutorChatHistoryPage {
    val fallbackTitle = defaultTitle
    // A blank default throws IllegalArgumentException, so a mapped thread title can never be
    // blank.
    require(fallbackTitle.isNotBlank()) { "History fallback title must not be blank" }
    // A null thread list yields an empty page; threads whose parent id is null or blank are
    // skipped.
    val threads = (response.threads ?: emptyList()).mapNotNull { thread ->
        val parentChatId = thread.parentChatID.orEmpty()
        if (parentChatId.isBlank()) {
            null
        } else {
            TutorChatHistoryThread(
                parentChatId = parentChatId,
                title = thread.chatTitle.orEmpty().ifBlank { fallbackTitle },
                updatedAtMillis = thread.sortAtMs,
                childChatId = thread.childChatID.orEmpty(),
            )
        }
    }
    return TutorChatHistoryPage(
        threads = threads,
        nextCursor = response.nextCursor.orEmpty(),
        hasMore = response.hasMore,
    )
}

fun validateClearResponse(response: ClearUserChatResp) {
    // A missing baseResp or error also fails, because null never equals 0; a failure throws
    // IllegalStateException with the code in the message.
    check(response.baseResp?.error?.code == RESPONSE_SUCCESS_CODE) {
        "Delete tutor history failed: code=${response.baseResp?.error?.code}"
    }
}

fun buildClearRequest(parentChatId: String): ClearUserChatReq {
    // A blank id throws IllegalArgumentException before any request is built.
    require(parentChatId.isNotBlank()) { "History delete requires parent chat id" }
    return ClearUserChatReq().apply {
        chatBackground = ChatBackground.CB_AITutorQA.value
        chatIDList = listOf(parentChatId)
    }
}

private const val RESPONSE_SUCCESS_CODE = 0
}
