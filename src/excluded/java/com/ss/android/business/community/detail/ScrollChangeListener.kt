package com.ss.android.business.community.detail

import android.view.View
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.BestAnswer

class ScrollChangeListener(bestAnswer: BestAnswer, private val outer: BestAnswerBinding) :
    View.OnScrollChangeListener {
    /**
     * Every scroll event rechecks best-answer visibility; the scroll offsets are not used.
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        outer.owner.activity.checkBestAnswerVisibility()
    }
}
