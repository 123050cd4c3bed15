/*
 * Fills the answer's author header: the user record is fetched off the main thread, then the
 * divider dot, grade, nickname and avatar views are updated back on the calling coroutine's
 * context.
 */
package com.ss.android.business.community.detail

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import app.main.core.business.base.view.removeView
import app.main.core.business.base.view.showView
import app.main.core.business.community.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommunityAnswerDetailActivity2InitDataLambda4(
    private val answer: Comment,
    private val activity: CommunityAnswerDetailActivity2,
) {
    suspend fun load() {
        // Only the repository lookup runs on the IO dispatcher; withContext returns its result to
        // the caller's dispatcher, where the views are touched.
        val userInfo = withContext(Dispatchers.IO) {
            UserInfoRepository.getUserInfo(answer.userID)
        }
        // A null user record leaves every header view unchanged.
        userInfo?.let {
            // An empty grade removes the divider dot, so no separator sits beside a missing grade;
            // otherwise the dot is shown again and the grade filled in.
            if (it.gradeString().isEmpty()) {
                activity.findViewById<CommonTextView>(R.id.answer_divider_dot).removeView()
            } else {
                activity.findViewById<CommonTextView>(R.id.answer_divider_dot).showView()
                activity.gradeView.apply {
                    text = context.getString(R.string.community_author_grade, it.gradeString())
                }
            }
            activity.nameView.text = it.getNickName()
            activity.avatarView.setImageURI(it.getAvatar())
        }
    }
}
