/*
 * Fades in a View child found in the tool bar over 200 ms and stores the result as the view's
 * bottom action bar, or null when no child is found.
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import common.base.core.widget.motion.anim.utils.ViewAnimationUtils
import helper.view.ViewExtensions

class InitBodyAction4(private val view: QueryResultView): Function0<Unit> {
    override fun invoke() {
        val childView: View? = ViewExtensions.findChildView(view.binding.toolBar, View::class.java)
        view.bottomActionBar = if (childView != null) ViewAnimationUtils.fadeIn(childView, 200L) else null
    }
}
