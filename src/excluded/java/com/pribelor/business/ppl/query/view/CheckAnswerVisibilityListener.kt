/*
 * Scroll listener that, on every scroll change, clears the copilot showing state once the
 * check-answer button is gone; the scroll arguments are ignored.
 */
package com.pribelor.business.ppl.query.view

import abtest.AbTestHolder
import android.view.View
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.isGone

internal class CheckAnswerVisibilityListener(
    private val view: QueryResultView,
) : (View, Int, Int, Int, Int) -> Unit {

    override operator fun invoke(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        view.copilotStateManager().apply {
            // the AB config is read, its result is not used
            AbTestHolder.instance.getABConfig()
            val hintButtonGone = (host.findCachedView(R.id.checkAnswerBtn) as GradientConstraintLayout).isGone()
            // Only the hide transition is handled here; a visible button never sets showing back
            // to true.
            if (hintButtonGone && isShowing()) {
                updateShowing(false)
            }
        }
    }
}
