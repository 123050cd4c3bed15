/*
 * Handles a tap on the best answer. It highlights that comment and, if the comment is not already
 * loaded, clears the messages and reloads around it. It then sets the shared chat state to 1.
 */
package com.ss.android.business.community.detail

import android.view.View
import app.main.core.business.community.page.BestAnswerObserver
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY

class BestAnswerClick(val activity: BestAnswerObserver, val bestAnswer: PB_H_EI_COMMUNITY.BestAnswer) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.activity.communityMessageViewModel.setHighlightCommentId(bestAnswer.commentID)
        if (!activity.activity.communityMessageViewModel.containsComment(bestAnswer.commentID)) {
            activity.activity.communityMessageViewModel.clearMessages()
            activity.activity.submitComment(bestAnswer.commentID)
        }
        activity.activity.chatInputViewModel.setChatState(1)
    }
}
