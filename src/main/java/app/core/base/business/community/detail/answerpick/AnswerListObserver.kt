package app.core.base.business.community.detail.answerpick

import androidx.lifecycle.Observer
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.detail.answerpick.AnswerPickItem
import com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity
import com.ss.android.business.community.detail.answerpick.CommunityAnswerPickViewModel.AnswerInfoList
import com.ss.android.ui_standard.loading.RefreshContainer

/**
 * Puts each loaded page of answers into the pick list: a full update replaces the list, a later
 * page is added below it. The post's current best answer is left out, as it cannot be picked again.
 */
internal class AnswerListObserver(private val activity: CommunityAnswerPickActivity) : Observer<AnswerInfoList> {
    override fun onChanged(value: AnswerInfoList) {
        if (value.isFullUpdate) {
            activity.answerItems.clear()
        }
        value.comment.filter { it.commentID != activity.excludeCommentId }.forEach {
            activity.answerItems.add(AnswerPickItem(it, activity.userInfoUtils, activity))
        }
        activity.dataAdapter.updateItems(activity.answerItems, UpdateDataMode.FullUpdate)
        activity.findViewById<RefreshContainer>(R.id.refresher)?.finishRefresh()
    }
}
