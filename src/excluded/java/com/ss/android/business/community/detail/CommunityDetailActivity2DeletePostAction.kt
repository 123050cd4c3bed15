package com.ss.android.business.community.detail

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import shared.infra.rpc.api.client.RpcClient

class CommunityDetailActivity2DeletePostAction(
    val outer: CommunityDetailActivity2ReportConfirmListener
) {

    /**
     * Returns the delete response, or null if building or sending the request throws.
     */
    suspend operator fun invoke() = runCatching {
        PB_H_EI_COMMUNITY.DeletePostReq().apply {
            postID = outer.outer.outer.outer.postInfo.postID
        }.run {
            RpcClient.getInstance().deletePost(this)
        }
    }.getOrNull()
}
