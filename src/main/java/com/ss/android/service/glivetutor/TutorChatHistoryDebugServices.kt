/*
 * Gives callers one fixed entry point to the chat history debug service, handing every call to a
 * delegate found through ServiceLocator. The delegate is looked up lazily on first use, under a
 * lock. If that lookup throws, TutorChatHistoryDebugServiceNoop is used instead, so calls still
 * return defaults rather than fail.
 */
package com.ss.android.service.glivetutor

import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ClearUserChatReq
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ClearUserChatResp
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorThreadsReq
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorThreadsResp
import kotlin.LazyThreadSafetyMode
import app.servicelocator.ServiceLocator

/**
 * 历史话题 debug service 的入口.
 *
 * 加载不到实现时用 noop fallback 兜底.
 */
object TutorChatHistoryDebugServices : ITutorChatHistoryDebugService {

  /**
   * SYNCHRONIZED makes concurrent first calls share one lookup and one instance; the result, real
   * or noop, is kept from then on and the lookup is never retried.
   */
  private val delegate: ITutorChatHistoryDebugService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // runCatching catches any Throwable from loadFirst, and getOrElse turns that failure into the
    // noop.
    runCatching {
      ServiceLocator.loadFirst(
        ITutorChatHistoryDebugService::class.java,
        "com/ss/android/service/glivetutor/ITutorChatHistoryDebugService",
      )
    }.getOrElse { TutorChatHistoryDebugServiceNoop() }
  }

  override fun isMockEnabled(): Boolean =
    delegate.isMockEnabled()

  override fun resolvePageLimit(defaultLimit: Int): Int =
    delegate.resolvePageLimit(defaultLimit)

  override fun getDebugLogs(channel: String): List<String> =
    delegate.getDebugLogs(channel)

  override fun appendDebugLog(channel: String, message: String) =
    delegate.appendDebugLog(channel, message)

  override fun clearDebugLogs() =
    delegate.clearDebugLogs()

  override fun registerDebugLogChangedListener(listener: Runnable) =
    delegate.registerDebugLogChangedListener(listener)

  override fun unregisterDebugLogChangedListener(listener: Runnable) =
    delegate.unregisterDebugLogChangedListener(listener)

  override fun createPageSession(isTab: Boolean): SignInfoRecorder? {
    return delegate.createPageSession(isTab)
  }

  override fun listThreads(request: ListAITutorThreadsReq): ListAITutorThreadsResp? =
    delegate.listThreads(request)

  /**
   * Suspends for as long as the delegate's deleteThread does; with the noop it returns null at
   * once.
   */
  override suspend fun deleteThread(request: ClearUserChatReq): ClearUserChatResp? =
    delegate.deleteThread(request)
}
