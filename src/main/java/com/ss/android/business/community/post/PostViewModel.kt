/*
 * Creates community posts: uploadImage turns a local image into a TosImage (or null on failure),
 * and publishPost builds a CreatePostReq from the text, optional question, visibility, coins and
 * that image, then sends it asynchronously. The RPC callback reports each outcome in two ways: a
 * PostEvent posted to postEvent, and the caller's postCallback for responses that arrive. Failures
 * of both steps are also reported to EventMonitor with device, network and size details. On
 * success the created post is also forwarded to CommunityObserverService and, when requested, a
 * question_consume event is tracked against the top activity.
 */
package com.ss.android.business.community.post

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.common.utility.NetworkUtils
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.common.track.TrackEvent as EventBuilder
import api.response.isPending
import api.response.isSuccess
import app.main.core.business.community.post.PostEvent
import logging.AppLogger
import app.main.core.monitor.event.EventMonitor
import com.ss.commonbusiness.points.PointsProvider
import com.ss.commonbusiness.context.track.IntroductionHelper
import shared.core.common.track.session.LogConstants
import app.business.common.points.redeem.RedeemErrorTracker
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CreatePostReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CreatePostResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.model.TosImage
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene

class PostViewModel : ViewModel() {

    /**
     * Written with postValue from the RPC callback, so observers receive it on the main thread;
     * resultCode is 0 for success, 1 for a pending post, otherwise the server error code or -1.
     */
    val postEvent = MutableLiveData<PostEvent>()

    /**
     * Compresses by quality and uploads; a failed upload is reported and yields null, while
     * success wraps the returned tosKey, width and height.
     */
    suspend fun uploadImage(url: String): TosImage? {
        AppLogger.d(TAG, "start uploadImage..")
        val result = EhiImageUploader.uploadImage(url, CompressMode.COMPRESS_BY_QUALITY, UploadImageScene.NORMAL_UPLOAD_IMAGE)
        if (!result.isSuccess) {
            // No dimensions exist on this path, so scale is fixed at 0x0 and entrance marks the
            // upload step rather than publishing.
            EventMonitor.report(
                traceId = null,
                authCode = "${result.code}",
                authMsg = "auth fail",
                scale = "0x0",
                platform = LogConstants.PLATFORM,
                model = Build.MODEL,
                networkType = "${NetworkUtils.getNetworkType(BaseApplication.getApplication())}",
                entrance = "upload_image",
                actionPage = "post"
            )
            return null
        }
        AppLogger.d(TAG, "end uploadImage..")
        return TosImage(result.tosKey, result.width, result.height)
    }

    /**
     * postCallback is invoked only from onSuccess: true with the post info and transID text when
     * baseResp succeeds, otherwise false, null and an empty id.
     */
    fun publishPost(
        questionId: Long?,
        content: String,
        isPublic: Boolean,
        coins: Int,
        image: TosImage?,
        shouldLog: Boolean,
        postCallback: (isSuccess: Boolean, post: PostInfo?, transId: String) -> Unit
    ) {
        val req = CreatePostReq()
        // A null questionId leaves the field unset, so the post is not tied to a question.
        if (questionId != null) {
            req.questionID = questionId
        }
        req.content = content
        // The map keeps only webUri, so only the image's tosKey reaches req.images; the height and
        // width set on PostImage do not.
        if (image != null) {
            req.images = mutableListOf(
                PostImage().also {
                    it.height = image.imageHeight
                    it.width = image.imageWidth
                    it.webUri = image.tosKey
                }
            ).map { it.webUri }
        }

        // Public posts send 1, all others 2.
        req.postVisibilityStatus = if (isPublic) {
            1
        } else {
            2
        }
        // Sent as a one-element string list, e.g. 5 coins becomes ["5"].
        req.coins = listOf(coins.toString())

        // Read once before the request is sent, so the logged coins_left is the count at publish
        // time.
        val points = PointsProvider.coinsCount

        Pb_I_Service.createPostAsync(req, object : RpcCallback<CreatePostResp> {
            override fun onSuccess(resp: CreatePostResp?) {
                val successResp = resp?.baseResp
                // Success needs a response, a baseResp and a successful status; anything less
                // falls to the error branch.
                if (resp != null && successResp != null && successResp.isSuccess()) {
                    // postId falls back to 0 when the response has no postInfo; coins echoes the
                    // amount offered.
                    postEvent.postValue(
                        PostEvent(
                            resultCode = 0,
                            postId = resp.postInfo?.postID ?: 0L,
                            coins = coins
                        )
                    )

                    val postInfo = resp.postInfo
                    if (postInfo != null) {
                        // Observers are notified only when postInfo is present, together with the
                        // response's logId.
                        CommunityObserverService.notifyPostCreateSuccess(
                            postInfo,
                            resp.baseResp.logId
                        )
                    }

                    postCallback.invoke(true, resp.postInfo, resp.transID.toString())

                    // Tracking also needs the top activity to implement ITrackHandler; otherwise
                    // it is skipped without error. A null questionId is logged as an empty string.
                    if (shouldLog) {
                        (ActivityStack.getTopActivity() as? ITrackHandler)?.let { handler ->
                            val questionIdText = questionId?.toString() ?: ""
                            val params = LogParams()
                            params.put("question_id", questionIdText)
                            params.put("choose_type", "community")
                            params.put("coins_left", points.toString())
                            params.put("is_introduction", IntroductionHelper.isIntroduction(questionIdText))
                            val event = EventBuilder.create("question_consume")
                            event.params.putAllIfNotExit(params)
                            EventLogger.trackEvent(handler, event)
                        }
                    }
                } else {
                    // Stays -1 when the response or its error is missing, e.g. a null resp posts
                    // resultCode -1.
                    var errorCode = -1
                    val errorMsg = resp?.baseResp?.error
                    if (resp != null && errorMsg != null) {
                        errorCode = errorMsg.code
                    }

                    // 120030: the coins limit was hit
                    if (errorCode == 120030) {
                        (ActivityStack.getTopActivity() as? ITrackHandler)?.let { handler ->
                            RedeemErrorTracker.track(
                                handler,
                                questionId?.toString(),
                                errorCode,
                                "coins_limit"
                            )
                        }
                    }

                    val baseResp = resp?.baseResp
                    // A pending baseResp yields resultCode 1 with the post id; every other case,
                    // including 120030 even if pending, posts the raw errorCode.
                    if (errorCode != 120030 && resp != null && baseResp?.isPending() == true) {
                        postEvent.postValue(PostEvent(resultCode = 1, postId = resp.postInfo?.postID ?: 0L))
                    } else {
                        postEvent.postValue(PostEvent(resultCode = errorCode))
                    }
                    postCallback.invoke(false, null, "")
                    // period carries the content length and scale reads as height x width, e.g.
                    // "1080x720", or "nullxnull" when no image was attached.
                    EventMonitor.report(
                        traceId = null,
                        period = "${content.length}",
                        authCode = "$errorCode",
                        authMsg = resp?.baseResp?.error?.eMessage ?: "",
                        scale = "${image?.imageHeight}x${image?.imageWidth}",
                        platform = LogConstants.PLATFORM,
                        model = Build.MODEL,
                        networkType = "${NetworkUtils.getNetworkType(BaseApplication.getApplication())}",
                        entrance = "publish",
                        actionPage = "post"
                    )
                }
            }

            override fun onFailure(error: RpcException) {
                // Transport failures post -1, the same code as a response without an error, and
                // report a fixed code of 500.
                postEvent.postValue(PostEvent(resultCode = -1))
                EventMonitor.report(
                    traceId = null,
                    period = "${content.length}",
                    authCode = "500",
                    authMsg = "rpc error",
                    scale = "${image?.imageHeight}x${image?.imageWidth}",
                    platform = LogConstants.PLATFORM,
                    model = Build.MODEL,
                    networkType = "${NetworkUtils.getNetworkType(BaseApplication.getApplication())}",
                    entrance = "publish",
                    actionPage = "post"
                )
            }
        })
    }

    companion object {
        /**
         * Used only to tag the upload log lines.
         */
        private const val TAG = "EHPostQuestion"
    }
}
