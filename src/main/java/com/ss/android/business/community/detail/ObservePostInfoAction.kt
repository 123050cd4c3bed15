/*
 * Opens the post's more-action menu through the activity's detailActionHelper, and auto-refreshes
 * mRefresh when the menu's callback runs.
 */
package com.ss.android.business.community.detail

import app.business.community.detail.PostInfoObserver
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo

class ObservePostInfoAction(private val observer: PostInfoObserver, private val info: PostInfo) : () -> Unit {
    override fun invoke() {
        val helper = observer.activity.detailActionHelper
        helper.showPostMoreAction(info) {
            observer.activity.mRefresh.autoRefresh()
        }
    }
}
