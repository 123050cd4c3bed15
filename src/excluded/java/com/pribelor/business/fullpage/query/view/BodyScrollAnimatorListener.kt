/*
 * Scroll-change callback for the query result view: every scroll event, whatever its offsets, only
 * triggers the view's initAbConfig call.
 */
package com.pribelor.business.fullpage.query.view

import android.animation.ValueAnimator
import android.view.View
import kotlin.jvm.internal.Ref

class BodyScrollAnimatorListener(
    private val queryResultView: QueryResultView,
    private val isOpen: Ref.BooleanRef,
    private val animator: ValueAnimator
) : (View, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        queryResultView.initAbConfig()

    }
}
