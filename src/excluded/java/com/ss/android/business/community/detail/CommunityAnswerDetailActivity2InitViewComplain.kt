/*
 * Sends a complaint about the best answer for the activity's post on the IO dispatcher. Back on
 * the caller's context, it either dismisses the bottom option sheet and reports the outcome, or
 * calls onRequestFailed when no response arrived.
 */
package com.ss.android.business.community.detail

import android.view.View
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.ComplainBestAnswerReq
import app.common.core.ui.res.R
import app.common.core.ui.util.view.ViewUtils
import app.common.core.widget.message.snackbar.SnackbarContext
import app.rpc.client.api.community.RpcClient
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CommunityAnswerDetailActivity2InitViewComplain(private val activity:CommunityAnswerDetailActivity2,private val view:View) {
    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            val request = ComplainBestAnswerReq()
            request.postID = activity.postId
            request.userID = activity.postInfo?.postUserID ?: 0L

            // Any exception from the RPC becomes null, which leads to onRequestFailed below.
            try {
                RpcClient.getInstance().complainBestAnswer(request)
            } catch (e: Throwable) {
                null
            }
        }
        if (response != null) {
            activity.bottomOptionFragment?.dismiss()
            // The success snackbar shows only when handleErrorResp returns false for the
            // response's baseResp.
            if (!ViewUtils.handleErrorResp(response.baseResp, view.resources.getString(R.string.ui_standard_network_exception))) {
                SnackbarContext.make(activity).show(view.resources.getString(R.string.community_feedback_success))
            }
        } else {
            activity.onRequestFailed()
        }
    }
}
