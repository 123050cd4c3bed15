/*
 * Records the post of the wrapped ShowReportDialogAction as joined in CommunityObserverService,
 * but only when the dialog result is true.
 */
package com.ss.android.business.community.detail

import com.ss.android.business.community.service.CommunityObserverService

class CommunityDetailActivity2ReportDialogCallback(
    val outer: ShowReportDialogAction
) :
    Function1<Boolean, Unit> {

    override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
            CommunityObserverService.addJoinedPostId(outer.postInfo.postID)
        }
    }
}
