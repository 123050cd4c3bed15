/*
 * Receives the reply to a bookmark lookup and writes the result into the shared bookmarked flag of
 * the given MoreActionHandler. A null reply, a missing or unsuccessful base response, or an RPC
 * failure sets the flag to false.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark.GetQuestionBookmarkRelResp
import com.bytedance.rpc.callback.RpcCallback

class GetBookmarkCallback(val moreActionHandler: MoreActionHandler) : RpcCallback {
    override fun onSuccess(responseBody: Any?) {
        val resp = responseBody as GetQuestionBookmarkRelResp?
        if (resp == null || resp.baseResp == null || !ResponseChecker.isSuccess(resp.baseResp)) {
            moreActionHandler.bookmarked = false
            return
        }
        moreActionHandler.bookmarked = resp.inBookmark
    }

    override fun onFailure(error: RpcException) {
        moreActionHandler.bookmarked = false
    }
}
