/*
 * Handles the reply to a bookmark-removal request sent by MoreActionHandler. Both callbacks cancel
 * the global loading indicator. An RPC failure, a null reply or an unsuccessful base response
 * shows a connection-unstable toast and leaves bookmarked unchanged. Success clears bookmarked and
 * logs a remove click for the current question id.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import api.response.ResponseChecker
import app.toast.ToastManager
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark.RemoveBookmarkQuestionResp
import com.ss.android.common.utility.extension.getResString
import com.ss.android.eventgenerator.monitor.BookMarkHelper
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.bytedance.rpc.callback.RpcCallback

class RemoveBookmarkCallback(val moreActionHandler: MoreActionHandler) : RpcCallback {
    override fun onFailure(error: RpcException) {
        GlobalLoadingHelper.cancelLoading()
        ToastManager.Toaster.showToast(
            ToastManager.ToastBuilderFactory.create(),
            getResString(R.string.gauth_tutor_connection_unstable)
        )
    }

    override fun onSuccess(responseBody: Any?) {
        val resp = responseBody as RemoveBookmarkQuestionResp?
        GlobalLoadingHelper.cancelLoading()
        if (resp == null || resp.baseResp == null || !ResponseChecker.isSuccess(resp.baseResp)) {
            ToastManager.Toaster.showToast(
                ToastManager.ToastBuilderFactory.create(),
                getResString(R.string.gauth_tutor_connection_unstable)
            )
            return
        }
        // This is set only after a successful reply, so the next more dialog receives false.
        moreActionHandler.bookmarked = false
        // Logged with the same question id that was sent in questionIDList.
        BookMarkHelper.logMarkClick(moreActionHandler.repo.questionId.toString(), "remove")
    }
}
