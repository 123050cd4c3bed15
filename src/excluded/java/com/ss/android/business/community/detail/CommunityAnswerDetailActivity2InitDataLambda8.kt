package com.ss.android.business.community.detail

import android.view.View
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment

/**
 * on click listener to show best answer confirm dialog
 */
internal class CommunityAnswerDetailActivity2InitDataLambda8(
    private val answer: Comment,
    private val activity: CommunityAnswerDetailActivity2,
) : Function1<View, Unit> {
    /**
     * The clicked view is ignored, and only the captured answer is passed on.
     */
    override fun invoke(v: View) {
       activity.showBestAnswerConfirmDialog(answer)
    }
}
