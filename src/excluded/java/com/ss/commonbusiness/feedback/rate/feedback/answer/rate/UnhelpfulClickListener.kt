package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import android.view.View
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.utils.VibratorUtils

class UnhelpfulClickListener(
    val ratingView: RatingContentView,
    val onResult: ((Boolean) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        VibratorUtils.vibrateIfPermitted()
        // Uses the rating view rather than v, because v may be null.
        SoftHideKeyBoardUtil.hideKeyboard(view = ratingView)
        // The callback gets false before the view switches to the unhelpful state.
        onResult?.invoke(false)
        ratingView.updateRateState(positive = false, animate = true)
    }
}
