/*
 * Join button handler. With the chat open, it joins the post's community, doing nothing when the
 * post info is missing. Otherwise it sets chat state 3.
 */
package com.ss.android.business.community.detail

import android.view.View
import app.main.core.business.community.page.ConversationObserver

class JoinButtonClick(val activity: ConversationObserver) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (activity.activity.chatInputViewModel.isChatOpen()) {
            val postInfo = activity.activity.postDetailViewModel.getPostInfo() ?: return
            activity.activity.communityMessageViewModel.joinCommunity(postInfo)
        } else {
            activity.activity.chatInputViewModel.setChatState(3)
        }
    }
}
