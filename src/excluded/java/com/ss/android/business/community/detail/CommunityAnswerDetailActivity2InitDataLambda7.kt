/*
 * Click handler for changing the best answer: when the activity says the answer cannot change it
 * shows a tip toast, otherwise it opens the answer picker for this post and answer.
 */
package com.ss.android.business.community.detail

import android.content.Intent
import android.view.View
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity
import app.main.core.business.community.R

internal class CommunityAnswerDetailActivity2InitDataLambda7(
    private val answer: Comment,
    private val activity: CommunityAnswerDetailActivity2,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (!activity.isAnswerCanChange()) {
            activity.showToast(activity.resources.getString(R.string.community_change_best_answer_tips), null)
        } else {
            // An explicit intent targets the picker activity directly instead of going through a
            // route.
            val intent = Intent()
            intent.setClass(activity, CommunityAnswerPickActivity::class.java)
            intent.putExtra("post_id", answer.postID)
            intent.putExtra("answer_id", answer.commentID)
            activity.startActivity(intent)
        }
    }
}
