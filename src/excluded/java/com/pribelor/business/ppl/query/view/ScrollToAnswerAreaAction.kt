/*
 * Hides the copilot keyboard, then after 50ms scrolls the result so the answer area sits below the
 * toolbar. It measures the toolbar and answer positions in window coordinates. An answer taller
 * than the space below the toolbar is scrolled by its distance to the target line, while a shorter
 * one scrolls to the bottom of the scroll content.
 */
package com.pribelor.business.ppl.query.view

import base.core.ui.utils.DpUtils
import base.infra.ui.common.utils.screen.StatusBarHelper
import base.infra.ui.experiment.manager.ABTestManager
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.ss.android.common.utility.context.BaseApplication

class ScrollToAnswerAreaAction(private val view: QueryResultView) : Function0<Boolean> {
    override fun invoke(): Boolean {
        (view.binding.copilotInputContainer.findCachedViewById(R.id.copilotInputView) as CopilotInputView)
            .setKeyboardVisible(false)
        // Returns postDelayed's result, which tells whether the runnable was queued, not whether
        // any scrolling happened.
        return view.binding.scrollView.postDelayed({
            val tmpLocation = IntArray(2)
            ABTestManager.instance.getABConfig()
            val toolBar = view.binding.toolBar
            toolBar.getLocationInWindow(tmpLocation)
            val toolBarY = tmpLocation[1]
            // The answer area should end up just below the toolbar plus an 88dp gap
            val checkY = toolBar.height + toolBarY + DpUtils.dp2px(
                BaseApplication.getApp(), 88
            ).toInt()
            val answerLocation = IntArray(2)
            view.binding.answerContentContainer.getLocationInWindow(answerLocation)
            val scrollDistance = answerLocation[1] - checkY
            val contentHeight = view.binding.answerContentContainer.height
            val fullHeight = StatusBarHelper.getScreenHeight() - (toolBar.height + tmpLocation[1])
            // Content exactly as tall as the space below the toolbar, or tall content already at
            // or above the target line, leaves the scroll position unchanged.
            if (contentHeight > fullHeight && scrollDistance > 0) {
                view.binding.scrollView.smoothScrollBy(0, scrollDistance)
            } else if (contentHeight < fullHeight) {
                view.binding.scrollView.smoothScrollTo(0, view.binding.scrollView.getChildAt(0).height)
            }
        }, 50)
    }
}
