/*
 * Receives the reply to the add-bookmark request sent by MoreActionHandler and clears the loading
 * indicator that handler showed. On a successful reply it marks the question as bookmarked in that
 * shared handler, so the next more dialog shows it as bookmarked.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.ss.android.common.utility.extension.getString
import com.ss.android.eventgenerator.monitor.BookMarkHelper
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback
import app.toast.ToastManager

class AddBookmarkHandler(val handler: MoreActionHandler) : RpcCallback {
    override fun onSuccess(response: Any?) {
        val v = response as PB_EI_Bookmark.UpdateBookmarkQuestionResp?
        GlobalLoadingHelper.cancelLoading()
        val base = v?.baseResp
        // A null response, a missing baseResp or a base reply that the checker rejects all fall to
        // the unstable-connection toast; RPC errors go to onFailure instead.
        if (v != null && base != null && ResponseChecker.isSuccess(base)) {
            handler.isBookmarked = true
            ToastManager.showPositive(
                ToastManager.ToastBuilderFactory.create(),
                R.string.questionbank_toast_successful.getString()
            )
            BookMarkHelper.logMarkClick(
                handler.repository.queryId().toString(),
                "add"
            )
        } else {
            ToastManager.showUnlessShowing(
                ToastManager.ToastBuilderFactory.create(),
                R.string.gauth_tutor_connection_unstable.getString()
            )
        }
    }
    override fun onFailure(e: RpcException) {
        GlobalLoadingHelper.cancelLoading()
        ToastManager.showUnlessShowing(
            ToastManager.ToastBuilderFactory.create(),
            R.string.gauth_tutor_connection_unstable.getString()
        )
    }
}
