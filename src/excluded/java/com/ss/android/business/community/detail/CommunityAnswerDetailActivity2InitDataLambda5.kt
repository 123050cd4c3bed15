/*
 * Click handler for the answer's like group: after a login check it either opens the reward rules
 * dialog or shows the reason voting is not allowed.
 */
package com.ss.android.business.community.detail

import android.view.View
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.ss.android.business.community.widget.LikeGroupView
import app.main.core.account.login.LoginChecker

internal class CommunityAnswerDetailActivity2InitDataLambda5(
    private val answer: Comment,
    private val activity: CommunityAnswerDetailActivity2,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // The rest runs only when checkLogin returns non-null; a missing page info gives an empty
        // page name.
        if (LoginChecker.instance.checkLogin(activity.getPageInfo()?.pageName ?: "", "pugc", 0) != null) {
            answer.run {
                if (commentExtra?.isCanVote == true) {
                    (v as LikeGroupView).showRewardRulesDialog(postID,commentID,voteCount)
                } else {
                    (v as LikeGroupView).showVoteTip(commentExtra.notVoteReason)
                }
            }
        }
    }
}
