/*
 * Replaces the view's tool bar animation with one created from the tool bar's first child, or null
 * when no child is found.
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import com.ss.android.ui_standard.createAnimator

internal class BodyToolBarAnimationAction(
    private val view: QueryResultView,
) : () -> Unit {

    override operator fun invoke() {
        view.toolBarAnimation = view.binding.toolBar.findChild(View::class.java, 0)?.createAnimator(200L)
    }
}
