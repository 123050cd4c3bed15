/*
 * Recomputes best answer visibility: the view model tells whether the current user wrote the post,
 * and the activity applies that flag together with the post info.
 */
package com.ss.android.business.community.detail

import app.core.common.feature.comment.list.CommentListObserver
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo

fun updateBestAnswerState(binding: CommentListObserver, postInfo: PostInfo) {
    val answerUnlocked = CommunityDetailActivity2.obtainViewModel(binding.activity).isCurrentUser(postInfo.postUserID)
    binding.activity.updateBestAnswerVisibility(answerUnlocked, postInfo)
}
