/*
 * Sends a DeletePostReq carrying outer.postInfo.postID through deletePostSync, and returns null
 * instead of throwing when the call fails.
 */
package com.ss.android.business.community.detail

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.welsato.h.service.proto.Pb_I_Service

class CommunityDetailActivity2DeletePostAction(
    val outer: ShowReportDialogAction
) {

    suspend operator fun invoke() = runCatching {
        PB_H_EI_COMMUNITY.DeletePostReq().apply {
            postID = outer.postInfo.postID
        }.run {
            Pb_I_Service.deletePostSync(this)
        }
    }.getOrNull()
}
