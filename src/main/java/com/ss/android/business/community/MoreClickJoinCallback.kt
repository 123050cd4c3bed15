/*
 * A callback for a join result: when joined is true, it records the post's ID with
 * CommunityObserverService, and false does nothing.
 */
package com.ss.android.business.community

import com.ss.android.business.community.service.CommunityObserverService

internal class MoreClickJoinCallback(private val moreClick: OnMoreClickAction) : (Boolean) -> Unit {
    override fun invoke(joined: Boolean) {
        if (joined) {
            CommunityObserverService.addJoinedPostId(moreClick.postInfo.postID)
        }
    }
}
