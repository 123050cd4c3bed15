/*
 * Scroll callback that collapses the copilot. On each scroll it requires a non-null A/B config.
 * Then, if the check-answer button in the manager's host view is visible and the copilot reports
 * itself visible, it calls updateState(false).
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.CopilotStateManager
import common.base.core.experiment.ab.ABTestManager
import common.view.ext.utils.ViewUtils
import java.util.Objects

class InitBodyScrollListener(private val view: QueryResultView) : (View, Int, Int, Int, Int) -> Unit {
    override fun invoke(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val manager: CopilotStateManager = view.copilotStateManager
        // Throws NullPointerException when the A/B config is null, before any view lookup.
        Objects.requireNonNull(ABTestManager.ins.getABConfig())
        // The button is looked up again on every scroll event.
        val checkAnswerBtn = manager.hostView.findViewById<GradientConstraintLayout>(R.id.checkAnswerBtn)
        if (ViewUtils.isVisible(checkAnswerBtn) && manager.isCopilotVisible.invoke()) {
            manager.updateState(false)
        }
    }

}
