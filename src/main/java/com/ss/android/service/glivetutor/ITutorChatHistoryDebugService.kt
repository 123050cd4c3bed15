/*
 * Declares a debug service for tutor chat history. It covers paging limits, a mock switch, thread
 * listing and deletion through protobuf requests, page sessions, and per-channel debug logs with
 * change listeners.
 */
package com.ss.android.service.glivetutor

import androidx.annotation.Keep
import com.welsato.h.ei_chat.proto.PB_EI_CHAT

@Keep
interface ITutorChatHistoryDebugService {
    fun resolvePageLimit(defaultLimit: Int): Int
    fun isMockEnabled(): Boolean
    /**
     * Blocking, unlike deleteThread, which suspends; both may return a null response.
     */
    fun listThreads(request: PB_EI_CHAT.ListAITutorThreadsReq): PB_EI_CHAT.ListAITutorThreadsResp?
    suspend fun deleteThread(request: PB_EI_CHAT.ClearUserChatReq): PB_EI_CHAT.ClearUserChatResp?
    fun createPageSession(isTab: Boolean): SignInfoRecorder?
    fun appendDebugLog(channel: String, message: String)
    fun getDebugLogs(channel: String): List<String>
    fun clearDebugLogs()
    fun registerDebugLogChangedListener(listener: Runnable)
    fun unregisterDebugLogChangedListener(listener: Runnable)
}
