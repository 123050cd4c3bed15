/*
 * Sets the query result view's fade animator from the toolbar's first right-side content view,
 * called with 200L; without that view, fadeAnimator becomes null.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import com.ss.android.ui_standard.getViewAnimator

class FadeAnimatorInitializer(
    private val queryResultView: QueryResultView
) : () -> Unit {
    override fun invoke() {
        val rightView = queryResultView.binding.toolBar
            .findRightContentView(View::class.java, 0)
        queryResultView.fadeAnimator = rightView?.let {
            it.getViewAnimator(200L)
        }
    }

}
