/*
 * Click callback that asks the detail activity to open a reply to the bound comment. It passes the
 * activity's reply view and a reply info object. That object holds the best user's nickname, the
 * comment's IDs and author, the "comment" kind, and two view model checks: whether the post is
 * valid and whether the best answer's author is the current user.
 */
package com.ss.android.business.community.detail

import android.view.View
import app.core.common.feature.comment.CommentItem
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.BestAnswer
import com.ss.common.ehiaccount.provider.UserInfo

class CommentReplyClickListener(
    private val itemData: CommentItem, private val bestUser: UserInfo?, private val bestAnswer: BestAnswer, private val binding: BestAnswerBinding
) : (View) -> Unit {
    /**
     * When bestUser is null, the reply info gets a null nickname, and the reply still opens.
     */
    override fun invoke(clickView: View) {
        // Action 4 opens the reply input for the comment
        binding.owner.activity.commentItemClickListener(
            itemData.comment, 4, mapOf(
            "key_reply_view" to binding.owner.activity.findReplyView(), "key_comment_info" to CommunityReplyActivity.CommentInfo(
                bestUser?.nickName, itemData.comment.commentID, itemData.comment.commentID, itemData.comment.userID, "comment",
                binding.owner.activity.viewModel.isPostValid(), binding.owner.activity.viewModel.isCurrentUser(bestAnswer.userID)
            )
        )
        )
    }
}
