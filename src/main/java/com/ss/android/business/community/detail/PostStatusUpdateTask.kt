/*
 * Sends a new visibility status for the current post to the server and then updates the detail
 * screen from the outcome. The request is built and sent inside withContext(Dispatchers.IO). The
 * rest of run continues after that call returns and works with the activity's network error view,
 * view model, toast and refresh control.
 */
package com.ss.android.business.community.detail

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostVisibilityStatus
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.UpdatePostReq
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.common.ui.core.ext.isErrorResp
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.floattoast.EHIToastPopup
import com.welsato.h.service.proto.Pb_I_Service

internal class PostStatusUpdateTask(
    val activity: CommunityDetailActivity2,
    val status: PostVisibilityStatus,
    val title: String
) {
    suspend fun run() {

        val result = withContext(Dispatchers.IO) {
            val postReq = UpdatePostReq()
            postReq.postID = activity.postId
            postReq.postVisibilityStatus = status.value
            // Any exception from the synchronous call becomes null, so a thrown failure is handled
            // the same way as a missing response.
            runCatching {
                Pb_I_Service
                    .updatePostSync(postReq)
            }.getOrNull()
        }

        // The flag holds isErrorResp's verdict on the response's baseResp, or null when no
        // response arrived.
        var needToInterupt = result?.let {
            isErrorResp(
                it.baseResp, BaseApplication.instance.getString(R.string.ui_standard_network_exception)
            )
        }
        // A missing response shows the network error and forces the flag to true, so the success
        // branch is skipped.
        if (needToInterupt == null) {
            activity.showNetworkError()
            needToInterupt = true
        }
        // On success, the status change is logged, a green toast shows the caller-supplied title
        // and the page refreshes.
        if (!needToInterupt) {
            val viewModel = activity.viewModel
            viewModel.logPostVisibility(activity, "pugc_status_change", status)
            EHIToastPopup.createGreenToast(activity, title)
            activity.mRefresh.autoRefresh()
        }
    }
}
