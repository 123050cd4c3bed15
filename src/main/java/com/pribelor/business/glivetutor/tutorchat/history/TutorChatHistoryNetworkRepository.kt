/*
 * Implements HistoryRepository over blocking protobuf service calls and reports each outcome as a
 * Result. loadHistory asks for one page of AI tutor QA threads from the request's cursor and
 * limit, checks the response's error code, and maps the result with a localized default title.
 * deleteHistory builds and validates a clear request through TutorChatHistoryMapper. Coroutine
 * cancellation is rethrown, and every other Throwable becomes Result.failure.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ChatBackground
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorThreadsReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object TutorChatHistoryNetworkRepository : HistoryRepository {
    override suspend fun loadHistory(request: TutorChatHistoryPageRequest): Result<TutorChatHistoryPage> {
        return try {
            // The sync service call blocks its thread, so it runs on the IO dispatcher while the
            // caller suspends.
            val response = withContext(Dispatchers.IO) {
                Pb_I_Service.listAITutorThreadsSync(
                    ListAITutorThreadsReq().apply {
                        this.chatBackground = ChatBackground.CB_AITutorQA.value
                        this.cursor = request.cursor
                        this.limit = request.limit
                    },
                )
            }
            // Only code 0 counts as success. A missing baseResp or error gives null, which is not
            // 0, so that case fails too. error() throws an IllegalStateException, which the catch
            // below turns into Result.failure.
            if (response.baseResp?.error?.code != 0) {
                error(
                    "List tutor history failed: code=${response.baseResp?.error?.code}, " +
                        "message=${response.baseResp?.error?.eMessage}",
                )
            }
            // The default title is read from app resources on each call and passed to the mapper.
            Result.success(
                TutorChatHistoryMapper.toThreadPage(
                    response = response,
                    defaultTitle = BaseApplication.instance
                        .getString(R.string.tutor_chat_history_default_title),
                ),
            )
        } catch (e: CancellationException) {
            // Cancellation is propagated instead of being reported as a failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun deleteHistory(parentChatId: String): Result<Unit> {
        return try {
            val response = withContext(Dispatchers.IO) {
                Pb_I_Service.clearUserChatSync(TutorChatHistoryMapper.buildClearRequest(parentChatId))
            }
            // If validateClearResponse throws, the generic catch reports a failure; Result.success
            // is reached only when it returns normally.
            TutorChatHistoryMapper.validateClearResponse(response)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
