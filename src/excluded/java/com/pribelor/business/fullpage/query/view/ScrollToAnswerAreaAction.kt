/*
 * Fades out the check-answer button over 400 ms, then after 50 ms scrolls scrollView toward the
 * answer area. invoke returns the result of postDelayed. The target line is the toolbar's bottom
 * in the window plus 88 dp, and offset is how far answerContentContainer's top sits below that
 * line.
 */
package com.pribelor.business.fullpage.query.view

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.changeVisibilityWithAlpha

class ScrollToAnswerAreaAction(private val resultView: QueryResultView) : () -> Boolean {
    override fun invoke(): Boolean {
        val checkBtn = resultView.binding.copilotInputEnter
            .findViewById<CopilotInputView>(R.id.copilotInputView)
            .findViewById<GradientConstraintLayout>(R.id.checkAnswerBtn)

        checkBtn.changeVisibilityWithAlpha(false, 400L)

        return resultView.binding.scrollView.postDelayed({
            val location = IntArray(2)
            QueryResultView.initAbConfig()
            resultView.binding.toolBar.getLocationInWindow(location)
            val safeAreaDistanceY =
                UIUtils.dpToPx(BaseApplication.appContext, 88).toInt()
            val endY = location[1] + resultView.binding.toolBar.height + safeAreaDistanceY
            val location2 = IntArray(2)
            resultView.binding.answerContentContainer.getLocationInWindow(location2)

            val offset = location2[1] - endY
            val height = resultView.binding.answerContentContainer.height

            val visibleHeight = ScreenUtils.getAppScreenHeight() - (location[1] + resultView.binding.toolBar.height)
            // A tall answer that starts below the line scrolls to y = offset; e.g. answer top 900,
            // toolbar top 100, toolbar height 60 and 88 dp as 264 px give 900 - 424 = 476. A
            // shorter answer scrolls to the first child's height. Equal heights, or a non-positive
            // offset, do nothing.
            if (height > visibleHeight && offset > 0) {
                resultView.binding.scrollView.smoothScrollTo(0, offset, false)
            } else if (height < visibleHeight) {
                val scrollVerticalViewHeight = resultView.binding.scrollView.getChildAt(0).height
                resultView.binding.scrollView.scrollToPosition(scrollVerticalViewHeight)
            }

        }, 50)
    }
}
