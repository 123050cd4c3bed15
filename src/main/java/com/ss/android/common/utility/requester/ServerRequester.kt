/*
 * Turns callback-based RPC calls into suspend functions that return a GMResult of either the
 * response or a RequestError. Most methods pass an async service method reference, the request,
 * and two lambdas that read the error code and message from the response to commonReq. commonReq
 * moves to the IO dispatcher and suspends until one of the callbacks fires. It then maps a null
 * response to Custom, a nonzero code to BizCode and an RpcException to Rpc. getResourceUrls builds
 * its own request, skips the error-code check and also catches exceptions thrown while issuing the
 * call.
 */
package com.ss.android.common.utility.requester

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.melsatro.ailesson.api.v1.AiLessonApi
import com.melsatro.teltenex.api.v1.TelteNexApi
import com.melsatro.teltenex.api.v1.TelteNexUgc
import com.melsatro.quizpractice.api.v1.QuizPracticeApi
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP
import com.welsato.h.ei_rate.proto.PB_EI_RATE
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE
import com.welsato.h.ei_note.proto.PB_EI_NOTE
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.resumeIfActive
import com.ss.android.common.utility.model.GMResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object ServerRequester {
    /**
     * 在 IO 线程发起 RPC 请求，错误码为 0 时返回成功，否则包装为业务错误
     */
    suspend fun <Req : Any, Resp : Any> commonReq(
        requester: (Req, RpcCallback<Resp>) -> Unit,
        req: Req,
        getErrorCode: (Resp) -> Int,
        getErrorMsg: (Resp) -> String?
    ): GMResult<Resp, RequestError> {
        // The requester runs on the IO dispatcher, and withContext returns the result to the
        // caller's own context, so callers on the main thread can call this directly.
        return withContext(Dispatchers.IO) {
            // The coroutine stays suspended until onSuccess or onError is invoked. If the
            // requester never calls back, the caller waits until it is cancelled.
            suspendCancellableCoroutine { cont ->
                requester(req, object : RpcCallback<Resp> {
                    override fun onSuccess(data: Resp?) {
                        // For example, a response with code 0 becomes Ok(resp). Code 1001 with
                        // message "x" becomes Err(BizCode(1001, "x")). A null response becomes
                        // Err(Custom("data is null")).
                        val result: GMResult<Resp, RequestError> = data?.let {
                            val code = getErrorCode(it)
                            if (code == 0) { // 请求成功
                                GMResult.Ok(it)
                            } else {
                                GMResult.Err(RequestError.BizCode(code, getErrorMsg(it)))
                            }
                        } ?: GMResult.Err(RequestError.Custom("data is null", null))
                        resumeIfActive(result, cont)
                    }

                    // Transport or RPC-layer failures arrive here rather than through onSuccess,
                    // so they never reach getErrorCode.
                    override fun onError(throwable: RpcException) {
                        resumeIfActive(GMResult.Err(RequestError.Rpc(throwable)), cont)
                    }
                })
            }
        }
    }

    /**
     * 获取资源url
     */
    suspend fun getResourceUrls(resourceUriList: List<String>)
            : GMResult<PB_EI_RESOURCE.MGetResourceResp, RequestError> =
        suspendCancellableCoroutine { cont ->
            try {
                // Unlike the commonReq methods, this one has no withContext, so mGetResourceAsync
                // is invoked on the caller's thread.
                val req = PB_EI_RESOURCE.MGetResourceReq()
                req.resourceUriList = resourceUriList
                req.onlyURL = true
                Pb_I_Service.mGetResourceAsync(req, object : RpcCallback<PB_EI_RESOURCE.MGetResourceResp> {
                    override fun onError(error: RpcException) {
                        resumeIfActive(GMResult.Err(RequestError.Rpc(error)), cont)
                    }

                    // Any non-null response is Ok. No error code is inspected, so a business error
                    // inside the response still reaches the caller as success.
                    override fun onSuccess(resp: PB_EI_RESOURCE.MGetResourceResp?) {
                        val result: GMResult<PB_EI_RESOURCE.MGetResourceResp, RequestError> = resp?.let {
                            GMResult.Ok(it)
                        } ?: GMResult.Err(RequestError.Custom("data is null", null))
                        resumeIfActive(result, cont)
                    }
                })
            } catch (e: Exception) {
                // Only exceptions thrown synchronously while building the request or starting the
                // call are caught here. They become a Custom error carrying the exception.
                resumeIfActive(GMResult.Err(RequestError.Custom("execption: ${e.message}", e)), cont)
            }
        }

    /**
     * 获取设备评分
     */
    suspend fun getDeviceScore(req: PB_EHI_COMMON.GetDeviceScoreReq)
            : GMResult<PB_EHI_COMMON.GetDeviceScoreResp, RequestError> = commonReq(
        Pb_I_Service::getDeviceScoreAsync,
        req,
        {
            // A missing baseResp or error yields 0, so a response without error info counts as
            // success.
            it.baseResp?.error?.code ?: 0
        },
        {
            it.baseResp?.error?.eMessage
        })

    /**
     * 提交用户信息-deeplinks
     */
    suspend fun putDeepLinkUser(req: PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserReq)
            : GMResult<PB_EI_QUIZ_PREP.PutQuizPrepDeeplinkUserResp, RequestError> = commonReq(
        Pb_I_Service::putQuizPrepDeeplinkUserAsync,
        req,
        {
            // The same rule applies: an absent error code is read as 0 and the call counts as
            // success.
            it.baseResp?.error?.code ?: 0
        },
        {
            it.baseResp?.error?.eMessage
        })

    /**
     * 题目切图
     */
    suspend fun questionCrop(req: PB_QUESTION.QuestionCropReq)
            : GMResult<PB_QUESTION.QuestionCropResp, RequestError> = commonReq(
        Pb_I_Service::questionCropAsync,
        req,
        {
            // A nonzero code here becomes BizCode paired with the eMessage read below.
            it.baseResp?.error?.code ?: 0
        },
        {
            it.baseResp?.error?.eMessage
        })

    /** 提交 AI Lesson 评分。 */
    suspend fun rateAiLesson(request: AiLessonApi.RateLessonRequest)
            : GMResult<AiLessonApi.RateLessonResponse, RequestError> = commonReq(
        AiLessonApi::rateLessonAsync,
        request,
        {
            // This uses the AiLessonApi service rather than Pb_I_Service, but the error fields and
            // the 0-means-success rule are the same.
            it.baseResp?.error?.code ?: 0
        },
        {
            it.baseResp?.error?.eMessage
        })

    /**
     * Lesson评分
     */
    suspend fun rateLesson(req: PB_EI_RATE.RateLessonReq)
            : GMResult<PB_EI_RATE.RateLessonResp, RequestError> = commonReq(
        Pb_I_Service::rateLessonAsync,
        req,
        {
            // Any nonzero code, including a negative one, is treated as a business error.
            it.baseResp?.error?.code ?: 0
        },
        {
            it.baseResp?.error?.eMessage
        })

    /** 上报刷题进度。 */
    suspend fun reportQuizPracticeProgress(
        request: QuizPracticeApi.ReportQuizPracticeProgressRequest,
    ): GMResult<QuizPracticeApi.ReportQuizPracticeProgressResponse, RequestError> = commonReq(
        Pb_I_Service::reportQuizPracticeProgressAsync,
        request,
        {
            // The message lambda below may return null, and the null is then stored in BizCode as
            // is.
            it.baseResp?.error?.code ?: 0
        },
        {
            it.baseResp?.error?.eMessage
        })

    /**
     * 创建 study converter
     */
    suspend fun galroTro(req: PB_EI_STUDY_CONVERTER.CreateGalroTroReq)
            : GMResult<PB_EI_STUDY_CONVERTER.CreateGalroTroResp, RequestError> = commonReq(
        Pb_I_Service::createGalroTroAsync,
        req,
        {
            // The default of 0 again means a missing baseResp is reported as Ok.
            it.baseResp?.error?.code ?: 0
        },
        {
            it.baseResp?.error?.eMessage
        })

    /**
     * Creates a note from the uploaded resources.
     */
    suspend fun createNote(req: PB_EI_NOTE.CreateNoteReq)
            : GMResult<PB_EI_NOTE.CreateNoteResp, RequestError> = commonReq(
        Pb_I_Service::createNoteAsync,
        req,
        {
            // Error extraction follows the same baseResp.error pattern as the methods above.
            it.baseResp?.error?.code ?: 0
        },
        {
            it.baseResp?.error?.eMessage
        })

    /**
     * ugc 生成
     */
    suspend fun ugcGenerate(req: TelteNexUgc.UgcGenerateReq)
            : GMResult<TelteNexUgc.UgcGenerateResp, RequestError> = commonReq(
        TelteNexApi::ugcGenerateAsync,
        req,
        {
            // This service reports its result in statusCode instead of error.code, and a missing
            // value again counts as success.
            it.baseResp?.statusCode ?: 0
        },
        {
            val baseResp = it.baseResp
            // Prefers statusMessage and falls back to error.eMessage; if both are null, BizCode
            // gets a null message.
            if (baseResp?.statusMessage != null) baseResp.statusMessage
            else baseResp?.error?.eMessage
        })
}
