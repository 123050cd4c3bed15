/*
 * Sends a new answer to a post, or a reply to an existing comment, over RPC and reports each
 * failure. Both suspend methods build a request from the text and an optional image converted by
 * toCommentImage. They call RpcClient, turn any thrown exception into a null response, and report
 * to PublishFailReporter when the call threw or came back with a non-zero error code. The
 * response, or null, goes back unchanged, so callers must still check its error code themselves.
 */
package com.ss.android.business.community.detail

import android.os.Build
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.model.TosImage
import com.ss.commonbusiness.context.BaseActivity
import f.p.y
import shared.app.business.common.data.error.ErrorCodeConfig
import shared.app.business.publish.monitor.PostErrorHandler
import shared.app.business.publish.monitor.PublishFailReporter
import shared.app.core.base.log.LogConstants
import shared.device.info.utils.DeviceStateUtils
import shared.service.rpc.api.client.RpcClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommunityReplyViewModel : y() {
    suspend fun postAnswer(
        activity: BaseActivity?,
        postId: Long,
        tosImage: TosImage?,
        text: String
    ): PB_H_EI_COMMUNITY.CreateCommentResp? {
        // Request building, the blocking RPC call and the failure reporting all run on the IO
        // dispatcher, and the caller resumes with the result.
        return withContext(Dispatchers.IO) {
            val req = PB_H_EI_COMMUNITY.CreateCommentReq().also {
                it.postID = postId
                it.commentText = text
                if (null != tosImage) {
                    // A comment carries at most one image, as a single-element list; with no
                    // image, commentImgList is left untouched.
                    it.commentImgList = mutableListOf(tosImage.toCommentImage())
                }
            }
            // Any exception from the call becomes null here, which sends the flow to the "rpc
            // fail" branch below.
            val resp = runCatching {
                RpcClient.get().createComment(req)
            }.getOrNull()
            if (resp != null) {
                // When baseResp or its error is absent, the code is null, which is not equal to 0,
                // so a missing error block is also reported, with a null code and an empty
                // message.
                if (resp.baseResp?.error?.code != 0) {
                    // The size argument is height then width: an image 800 high and 600 wide gives
                    // "800x600", and no image gives "nullxnull".
                    PublishFailReporter.report(
                        null,
                        text.length.toString(),
                        resp.baseResp?.error?.code?.toString(),
                        resp.baseResp?.error?.eMessage ?: "",
                        "${tosImage?.height}x${tosImage?.width}",
                        LogConstants.logId,
                        Build.MODEL,
                        DeviceStateUtils.getState(BaseApplication.getApplication()).toString(),
                        "publish",
                        "answer"
                    )
                }
                // This check is separate from the report above, so a response carrying the
                // configured code can be both reported and passed to PostErrorHandler with the
                // activity (possibly null) and the post id as text.
                if (resp.baseResp?.error?.code == ErrorCodeConfig.getInstance().errorCode) {
                    PostErrorHandler.handle(activity, postId.toString())
                }
            } else {
                // With no response at all, a fixed "500" code and "rpc fail" message stand in for
                // the server's error.
                PublishFailReporter.report(
                    activity,
                    text.length.toString(),
                    "500",
                    "rpc fail",
                    "${tosImage?.height}x${tosImage?.width}",
                    LogConstants.logId,
                    Build.MODEL,
                    DeviceStateUtils.getState(BaseApplication.getApplication()).toString(),
                    "publish",
                    "answer"
                )
            }
            // Returned whatever its error code; null only when the call threw.
            resp
        }
    }

    /**
     * Follows the same flow as postAnswer, but also sets the target comment, reply and user ids.
     * It tags reports "comment", always reports with a null activity and has no PostErrorHandler
     * step.
     */
    suspend fun replyComment(
        replyToCommentId: Long,
        replyToReplyId: Long,
        replyToUserId: Long,
        postId: Long,
        tosImage: TosImage?,
        text: String
    ): PB_H_EI_COMMUNITY.ReplyCommentResp? {
        return withContext(Dispatchers.IO) {
            val req = PB_H_EI_COMMUNITY.ReplyCommentReq().also {
                it.replyToCommentID = replyToCommentId
                it.replyToReplyID = replyToReplyId
                it.replyToUserID = replyToUserId
                it.postID = postId
                it.commentText = text
                if (null != tosImage) {
                    it.commentImgList = mutableListOf(tosImage.toCommentImage())
                }
            }
            val resp = runCatching {
                RpcClient.get().replyComment(req)
            }.getOrNull()
            if (resp != null) {
                if (resp.baseResp?.error?.code != 0) {
                    PublishFailReporter.report(
                        null,
                        text.length.toString(),
                        resp.baseResp?.error?.code?.toString(),
                        resp.baseResp?.error?.eMessage ?: "",
                        "${tosImage?.height}x${tosImage?.width}",
                        LogConstants.logId,
                        Build.MODEL,
                        DeviceStateUtils.getState(BaseApplication.getApplication()).toString(),
                        "publish",
                        "comment"
                    )
                }
            } else {
                PublishFailReporter.report(
                    null,
                    text.length.toString(),
                    "500",
                    "rpc fail",
                    "${tosImage?.height}x${tosImage?.width}",
                    LogConstants.logId,
                    Build.MODEL,
                    DeviceStateUtils.getState(BaseApplication.getApplication()).toString(),
                    "publish",
                    "comment"
                )
            }
            resp
        }
    }

    /**
     * Copies the uri, width and height; as a member extension it can be called only where this
     * view model is in scope.
     */
    fun TosImage.toCommentImage(): PB_H_EI_COMMUNITY.CommentImage {
        return PB_H_EI_COMMUNITY.CommentImage().also {
            it.webUri = uri
            it.width = width
            it.height = height
        }
    }
}
