package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import androidx.core.widget.NestedScrollView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.feedback.rate.feedback.answer.rate.RatingContentView

/**
 * Scroll rate dialog so the submit button will be above the soft keyboard.
 */
internal class RateDialogKeyboardScrollAction(
    private val scrollView: NestedScrollView,
    private val ratingView: RatingContentView
) : Runnable {

    /**
     * Example: child 900px, viewport 600px, button 48px, margin 32px at density 2 gives 300 - 48 -
     * 32 = 220.
     */
    override fun run() {
        val margin = UIUtils.dip2Px(BaseApplication.instance, 16f).toInt()
        // NestedScrollView holds one child, so child 0 is the whole content.
        val lastChild = scrollView.getChildAt(0)
        val lastChildBottom = lastChild.measuredHeight
        val scrollViewHeight = scrollView.measuredHeight
        // Largest scroll offset; negative when the content is shorter than the viewport.
        val offset = lastChildBottom - scrollViewHeight
        val submitButtonHeight =
            ratingView.findViewById<FlatButton>(R.id.rating_submit)?.measuredHeight ?: 0
        val targetY = offset - submitButtonHeight - margin
        scrollView.smoothScrollTo(0, targetY)
    }
}
