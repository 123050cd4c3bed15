/*
 * Load-more listener for the refresh layout that asks for the next page of comments. It reads the
 * activity's cached launch post info. It picks type 2 or 3 by the same rule as the first load and
 * calls the view model with loadMore set.
 */
package com.ss.android.business.community.detail

import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.android.common.utility.utils.TimeTickHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PostInfoLoadMoreListener(private val activity: CommunityDetailActivity2) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Nothing is requested while launchPostInfo is still null.
            activity.launchPostInfo?.let {
                // Type 2 for the poster, a post with a best answer or an expired post, else 3
                val type = if (activity.viewModel.isCurrentUser(it.postUserID)) {
                    2
                } else {
                    // Needs an extracted best answer that is type 2 or not fake; a null bestAnswer
                    // makes both tests false.
                    val hasBestAnswer = activity.viewModel.extractBestAnswer(it) != null &&
                        (it.bestAnswer?.answerType == 2 || it.bestAnswer?.isFake == false)
                    // Seconds are turned into milliseconds, so 90 becomes 90000, and zero
                    // remaining time means expired.
                    if (hasBestAnswer || TimeTickHelper.remainingLong((it.expireTime * 1000).toLong()) == 0L) {
                        2
                    } else {
                        3
                    }
                }
                // Here isAnswerLoad is left out, so the view model's default value applies.
                activity.viewModel.loadCommentList(activity.postId, type, loadMore = true)
            }
        }
    }
}
