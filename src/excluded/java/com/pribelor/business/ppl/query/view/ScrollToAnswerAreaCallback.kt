/*
 * Scrolls the result screen so the answer area comes into view below the toolbar. invoke sets the
 * check-answer button's state with a 400 ms delay, then posts the measuring step 50 ms later on
 * the scroll view and returns whether posting succeeded. The delayed step compares the answer
 * area's height with the window space under the toolbar and picks one of two scroll calls.
 */
package com.pribelor.business.ppl.query.view

import abtest.AbTestHolder
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.common.utility.DensityUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.input.PplCopilotInputView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.setStateWithDelay

class ScrollToAnswerAreaCallback(private val queryResultView: QueryResultView) : Function0<Boolean> {
    override fun invoke(): Boolean {
        queryResultView.binding.rootView.findViewById<PplCopilotInputView>(R.id.copilotInputView).findViewById<GradientConstraintLayout>(R.id.checkAnswerBtn).setStateWithDelay(false,400)
        return queryResultView.binding.scrollView.postDelayed({
            scrollToAnswerAreaDelayed(queryResultView)
        } , 50L)
    }

    private  fun scrollToAnswerAreaDelayed(queryResultView: QueryResultView) {
        val toolBarLoc = IntArray(2)
        // config is read, but the toolbar is always the anchor
        AbTestHolder.instance.getABConfig()
        val toolBar = queryResultView.binding.toolBar
        toolBar.getLocationInWindow(toolBarLoc)
        // Bottom edge of the toolbar in window coordinates.
        val y_toolBar = toolBarLoc[1] + toolBar.height
        // Example: toolbar top 100, height 56 and 88 dp = 264 px at density 3 give a target of
        // 420; an answer area at 900 gives dy 480.
        val y_toolBar_target =  y_toolBar + DensityUtils.dpToPx(BaseApplication.getApp(), 88).toInt()
        val locOnScreen = IntArray(2)
        val y_answerArea = queryResultView.binding.answerArea.getLocationInWindow(locOnScreen).run { locOnScreen[1] }
        val dy = y_answerArea - y_toolBar_target // fix to top
        val answerAreaHeight = queryResultView.binding.answerArea.height
        // Space is measured from the toolbar bottom, not from the 88 dp target line.
        val restHeight = ScreenUtils.getScreenHeight() - (toolBarLoc[1] + toolBar.height)
        // A tall answer area is scrolled only when it starts below the target; equal heights match
        // neither branch and leave the scroll as is.
        if(answerAreaHeight>restHeight && dy>0){
            queryResultView.binding.scrollView.x(0,dy,false)
        }else if(answerAreaHeight<restHeight){
            queryResultView.binding.scrollView.y(0, queryResultView.binding.scrollView.getChildAt(0).height)
        }
    }
}
