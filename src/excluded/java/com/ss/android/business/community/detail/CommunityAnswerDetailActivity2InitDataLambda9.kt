/*
 * Checks on the IO dispatcher whether the current user owns the post, and stores the result in the
 * activity's answerFlag and comment view model. It shows the best-answer tag only if every
 * early-return check passes. If so, it wires the tag's click to the confirm dialog and posts a
 * popup runnable.
 */
package com.ss.android.business.community.detail

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.ss.android.common.utility.utils.TimeTickHelper
import app.common.core.ui.util.view.ViewUtils
import app.common.core.account.owner.UserOwnershipChecker
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CommunityAnswerDetailActivity2InitDataLambda9(
    private val answer: Comment,
    private val activity:CommunityAnswerDetailActivity2
) {

    suspend fun execute() {
        val isPostOwner = withContext(Dispatchers.IO) {
            activity.answerFlag = UserOwnershipChecker.isOwner(activity.postUserId)
            activity.commentViewModel.updatePostOwner(activity.answerFlag)
            activity.answerFlag
        }
        //是否在可标记最佳回答时间内
        val withinBestAnswerTime =
            TimeTickHelper.timeUntil(activity.postInfo?.expireTime?.times(1000) ?: 0L) > 0
        if (answer.commentExtra.isBestAnswer) return //回答是最佳回答

        if (!isPostOwner) return //不是提问者
        // A null postInfo never equals 2, so it passes this check.
        if (activity.postInfo?.bestAnswerStatus == 2) return
        if (!withinBestAnswerTime) return //过了最佳回答时间
        ViewUtils.show(activity.bestTagView)
        ViewUtils.setOnClick(
            activity.bestTagView
        ) { activity.showBestAnswerConfirmDialog(answer) }
        // Posting to the tag view runs the popup later on that view's message queue, after this
        // method returns.
        activity.bestTagView.post(ShowPopupRunnable(this))
    }
}
