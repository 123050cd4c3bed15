/*
 * Sets MoreActionHandler.isBookmarked from the bookmark-relation reply for the current question.
 * Any RPC failure, null reply or unsuccessful base reply resets it to false, and the loading
 * indicator is not touched.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback

class BookmarkStatusHandler(val handler: MoreActionHandler) : RpcCallback {

    override fun onSuccess(response: Any?) {
        val v = response as PB_EI_Bookmark.GetQuestionBookmarkRelResp?
        val base = v?.baseResp
        if (v != null && base != null && ResponseChecker.isSuccess(base)) {
            handler.isBookmarked = v.inBookmark
        } else {
            handler.isBookmarked = false
        }
    }
    override fun onFailure(e: RpcException) {
        handler.isBookmarked = false
    }
}
