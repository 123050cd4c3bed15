/*
 * Callback run when post info arrives, which starts a fresh, non-appending load of the comment
 * list on the main thread. It picks list type 2 when the viewer wrote the post, when a real best
 * answer exists or when the post has expired, and 3 otherwise. PostInfoLoadMoreListener repeats
 * the same rule, so the two must change together.
 */
package com.ss.android.business.community.detail

import androidx.lifecycle.lifecycleScope
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.common.utility.utils.TimeTickHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LoadContentPostInfoCallback(
    private val model: CommunityDetailViewModel, private val activity: CommunityDetailActivity2, private val isAnswerLoad: Boolean
) : (PostInfo) -> Unit {
    override fun invoke(info: PostInfo) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Type 2 for the poster, a post with a best answer or an expired post, else 3
            val type = if (activity.viewModel.isCurrentUser(info.postUserID)) {
                2
            } else {
                // A best answer counts only if one is extracted and it has answer type 2 or is not
                // fake; a null bestAnswer fails both tests.
                val hasBestAnswer = activity.viewModel.extractBestAnswer(info) != null &&
                    (info.bestAnswer?.answerType == 2 || info.bestAnswer?.isFake == false)
                // expireTime is scaled by 1000 before the check, for example 90 becomes 90000, and
                // a remaining time of exactly 0 counts as expired.
                if (hasBestAnswer || TimeTickHelper.remainingLong((info.expireTime * 1000).toLong()) == 0L) {
                    2
                } else {
                    3
                }
            }
            // loadMore false restarts the list instead of appending, and isAnswerLoad comes
            // straight from the constructor.
            model.loadCommentList(activity.postId, type, loadMore = false, isAnswerLoad = isAnswerLoad)
        }
    }
}
