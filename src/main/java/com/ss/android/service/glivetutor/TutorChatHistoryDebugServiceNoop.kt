/*
 * Stands in for ITutorChatHistoryDebugService when no real implementation can be loaded. Queries
 * answer with null, false, an empty list or the caller's own default, every action does nothing,
 * and the class holds no state.
 */
package com.ss.android.service.glivetutor

import androidx.annotation.Keep
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ClearUserChatReq
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ClearUserChatResp
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorThreadsReq
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorThreadsResp

/**
 * 历史话题 debug service 的空实现, 加载不到真实实现时使用,
 * 所有方法都只返回默认值.
 */
@Keep
class TutorChatHistoryDebugServiceNoop : ITutorChatHistoryDebugService {

    override fun listThreads(request: ListAITutorThreadsReq): ListAITutorThreadsResp? = null

    override suspend fun deleteThread(request: ClearUserChatReq): ClearUserChatResp? = null

    /**
     * Echoes the caller's default, so 20 in gives 20 out and paging keeps its normal size.
     */
    override fun resolvePageLimit(defaultLimit: Int): Int = defaultLimit

    override fun isMockEnabled(): Boolean = false

    override fun getDebugLogs(channel: String): List<String> = emptyList()

    override fun appendDebugLog(channel: String, message: String) {}

    override fun clearDebugLogs() {}

    /**
     * Listeners are not stored, so they are never called, and unregistering one has no effect.
     */
    override fun registerDebugLogChangedListener(listener: Runnable) {}

    override fun unregisterDebugLogChangedListener(listener: Runnable) {}

    override fun createPageSession(isTab: Boolean): SignInfoRecorder? = null
}
