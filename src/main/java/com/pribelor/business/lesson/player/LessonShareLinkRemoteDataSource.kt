/*
 * Requests a share-page URL for a lesson from a remote service and returns it as a
 * LessonShareLinkResult. Work runs on the IO dispatcher. A blank lesson id, an unsuccessful
 * response or an empty URL each throw an exception, so callers get either a usable URL or an
 * error.
 */
package com.pribelor.business.lesson.player

import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.share.proto.PB_Share
import com.ss.android.infrastructure.network.suspendSyncReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.response.ResponseChecker

internal class LessonShareLinkRemoteDataSource {
    suspend fun fetchSharePageUrl(payload: LessonSharePayload): LessonShareLinkResult =
        withContext(Dispatchers.IO) {
            // The id is trimmed first, so a value such as "   " is rejected before any request is
            // sent.
            val lessonId = payload.lessonId.trim().takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("lessonId is blank")
            val req = PB_Share.ShareCommReq().apply {
                shareType = 1010
                sourceIDStr = lessonId
            }
            val resp: PB_Share.ShareCommResp = suspendSyncReq(Pb_I_Service::createShareLinkSync, req)
            if (!ResponseChecker.isSuccess(resp.baseResp)) {
                throw IllegalStateException(
                    "create ai lesson share link failed, code=${resp.baseResp?.error?.code}, " +
                        "msg=${resp.baseResp?.error?.eMessage}",
                )
            }
            val url = resp.url?.trim().orEmpty()
            if (url.isEmpty()) {
                throw IllegalStateException("create ai lesson share link returned empty url")
            }
            LessonShareLinkResult(
                sharePageUrl = url,
                title = resp.text?.trim()?.takeIf { it.isNotEmpty() },
            )
        }
}
