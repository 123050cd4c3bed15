/*
 * Fills the activity's optionItems list for the bottom options sheet, based on ownership. The
 * answer's author gets only share. Others also get report, plus convert-unresolved when they own
 * the post and the answer is a best answer whose answerType is not 2.
 */
package com.ss.android.business.community.detail

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.ss.android.business.community.dialog.BottomOptionItems
import app.common.core.account.owner.UserOwnershipChecker

class CommunityAnswerDetailActivity2InitReportDialogLambda1(private val comment:Comment,private val activity:CommunityAnswerDetailActivity2) {
    suspend fun execute() {
        val commentExtra = comment.commentExtra
        //是否是回答者
        val commentUserOwner = UserOwnershipChecker.isOwner(comment.userID)
        //是否是提问者
        val postUserOwner = UserOwnershipChecker.isOwner(activity.postInfo?.postUserID ?: 0L)
        if (commentUserOwner) {
            activity.optionItems.add(BottomOptionItems.shareItem)
        } else {
            activity.optionItems.add(BottomOptionItems.shareItem)
            activity.optionItems.add(BottomOptionItems.reportAnswerItem)
            if (commentExtra.isBestAnswer && postUserOwner && commentExtra.answerType != 2) {
                activity.optionItems.add(BottomOptionItems.convertUnresolvedItem)
            }
        }
    }

}
