/*
 * Routes tutor-chat history loading and deletion either to a debug mock service or to the network
 * repository, reading the mock switch again on every call. Loading first lets the debug service
 * override the page limit and logs the prepared request. It then builds a threads request for the
 * mock or hands the adjusted request to the network repository. Mock paths turn every
 * non-cancellation error, including a missing mock response, into a failed Result, while coroutine
 * cancellation is rethrown.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.glivetutor.TutorChatHistoryDebugServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 后端与本地 Mock 的统一入口。
 * Mock 无响应时直接失败，不会静默回退后端。
 */
internal object TutorChatHistoryRepositoryDispatcher : HistoryRepository {
    override suspend fun loadHistory(
        request: TutorChatHistoryPageRequest
    ): Result<TutorChatHistoryPage> {
        // The resolved limit is used for both mock and network requests, and the log keeps the
        // caller's original value as default_limit.
        val resolvedLimit = TutorChatHistoryDebugServices.resolvePageLimit(request.limit)
        val resolvedRequest = request.copy(limit = resolvedLimit)
        val mockEnabled = TutorChatHistoryDebugServices.isMockEnabled()
        // An empty cursor marks the first page and is logged as "first".
        val cursorLabel = resolvedRequest.cursor.ifEmpty { "first" }
        TutorChatHistoryLogger.logFlow(
            event = "history_page_request_prepared",
            detail = "cursor=$cursorLabel default_limit=${request.limit} " +
                "resolved_limit=${resolvedRequest.limit} mock=$mockEnabled"
        )

        return if (mockEnabled) {
            try {
                val mockRequest = PB_EI_CHAT.ListAITutorThreadsReq().apply {
                    chatBackground = PB_EI_CHAT.ChatBackground.CB_AITutorQA.value
                    cursor = resolvedRequest.cursor
                    limit = resolvedRequest.limit
                }
                val response = TutorChatHistoryDebugServices.listThreads(mockRequest)
                    ?: throw IllegalStateException(
                        "Tutor Chat history Mock is enabled but no response was provided"
                    )
                Result.success(
                    TutorChatHistoryMapper.toThreadPage(
                        response = response,
                        defaultTitle = BaseApplication.instance.getString(
                            R.string.tutor_chat_history_default_title
                        )
                    )
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller's coroutine is not reported as a failed
                // load.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            TutorChatHistoryNetworkRepository.loadHistory(resolvedRequest)
        }
    }

    override suspend fun deleteHistory(parentChatId: String): Result<Unit> {
        if (!TutorChatHistoryDebugServices.isMockEnabled()) {
            return TutorChatHistoryNetworkRepository.deleteHistory(parentChatId)
        }
        return try {
            val request = TutorChatHistoryMapper.buildClearRequest(parentChatId)
            // The mock delete runs on the IO dispatcher, while the mock load stays on the caller's
            // dispatcher.
            val response = withContext(Dispatchers.IO) {
                TutorChatHistoryDebugServices.deleteThread(request)
                    ?: throw IllegalStateException("Missing history delete Mock response")
            }
            // The response is checked by the mapper, so any error it throws also becomes a failed
            // Result.
            TutorChatHistoryMapper.validateClearResponse(response)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
