package com.pribelor.business.ppl.query.view

import abtest.AbTestHolder
import android.animation.ValueAnimator
import android.view.View
import kotlin.jvm.internal.Ref

internal class BodyScrollListener(
    private val isOpen: Ref.BooleanRef,
    private val animator: ValueAnimator,
) : (View, Int, Int, Int, Int) -> Unit {

    /**
     * Called on every scroll change. Positions, isOpen and animator are not read.
     */
    override operator fun invoke(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // the AB config is read, its result is not used
        AbTestHolder.instance.getABConfig()
    }
}
