/*
 * Click handler that opens the answer author's profile by passing the answer's userID to the
 * activity.
 */
package com.ss.android.business.community.detail

import android.view.View
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment

internal class CommunityAnswerDetailActivity2InitDataLambda2(
    private val answer: Comment,
    private val activity: CommunityAnswerDetailActivity2,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.openUserProfile(answer.userID)
    }
}
