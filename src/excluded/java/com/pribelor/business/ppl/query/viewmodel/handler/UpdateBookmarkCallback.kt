/*
 * Handles the reply to a bookmark-add request sent by MoreActionHandler. Both callbacks cancel the
 * global loading indicator. An RPC failure, a null reply or an unsuccessful base response shows a
 * connection-unstable toast and leaves bookmarked as it was. Success sets bookmarked, shows a
 * success toast and logs an add click.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import api.response.ResponseChecker
import app.toast.ToastManager
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark.UpdateBookmarkQuestionResp
import com.ss.android.common.utility.extension.getResString
import com.ss.android.eventgenerator.monitor.BookMarkHelper
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.bytedance.rpc.callback.RpcCallback

class UpdateBookmarkCallback(val moreActionHandler: MoreActionHandler) : RpcCallback {
    override fun onFailure(error: RpcException) {
        GlobalLoadingHelper.cancelLoading()
        ToastManager.Toaster.showToast(
            ToastManager.ToastBuilderFactory.create(),
            getResString(R.string.gauth_tutor_connection_unstable)
        )
    }

    override fun onSuccess(responseBody: Any?) {
        val resp = responseBody as UpdateBookmarkQuestionResp?
        GlobalLoadingHelper.cancelLoading()
        if (resp == null || resp.baseResp == null || !ResponseChecker.isSuccess(resp.baseResp)) {
            ToastManager.Toaster.showToast(
                ToastManager.ToastBuilderFactory.create(),
                getResString(R.string.gauth_tutor_connection_unstable)
            )
            return
        }
        // The next more dialog built by MoreActionHandler receives true from this flag.
        moreActionHandler.bookmarked = true
        ToastManager.Toaster.showToastSuccess(
            ToastManager.ToastBuilderFactory.create(),
            getResString(R.string.questionbank_toast_successful)
        )
        // The logged id is repo.questionId as a string, the same value sent as questionID.
        BookMarkHelper.logMarkClick(moreActionHandler.repo.questionId.toString(), "add")
    }
}
