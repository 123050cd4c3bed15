/*
 * Reports whether any part of the copilot view is currently visible on screen, judged by its
 * global visible rectangle.
 */
package com.pribelor.business.ppl.query.view

import android.graphics.Rect

class CopilotVisibilityCheck(val view: QueryResultView) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val rect = Rect()
        return view.binding.copilotView.getGlobalVisibleRect(rect)
    }
}
