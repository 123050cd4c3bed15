/*
 * Scroll-change callback that, on each scroll, fetches the copilot state manager and checks
 * whether the check-answer button inside the copilot input view is visible. If it is, and the
 * answer container is on screen, it asks the manager to hide the check-answer view.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.isViewVisible
import oblelia.PPLServiceProxy

class BodyScrollListener(
    private val queryResultView: QueryResultView
) : (View, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val manager = queryResultView.getCopilotStateManager()

        val isShow = run {
            PPLServiceProxy.getABConfig()

            isViewVisible(manager.copilotInputView.findViewById<GradientConstraintLayout>(R.id.checkAnswerBtn))
        }

        // Both conditions must hold; otherwise nothing changes, and this listener only ever passes
        // false, so it never shows the view.
        if (isShow && manager.isAnswerContainerInScreen()) {
            manager.showOrHideCheckAnswerView(false)
        }
    }
}
