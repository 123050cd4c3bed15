/*
 * Click callback that opens the badge page of the best answer's author from the detail activity,
 * keyed by that author's user ID.
 */
package com.ss.android.business.community.detail

import android.view.View
import app.core.common.service.badge.BadgeNavigator
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.BestAnswer

class JumpBadgeClickListener(
    private val bestAnswer: BestAnswer, private val binding: BestAnswerBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        BadgeNavigator.instance.jumpBadgePage(binding.owner.activity, bestAnswer.userID)
    }
}
