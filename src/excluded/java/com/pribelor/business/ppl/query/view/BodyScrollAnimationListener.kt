/*
 * Scroll callback that receives the new and old scroll offsets of a view, and holds a shared open
 * flag and an animator given by its creator.
 */
package com.pribelor.business.ppl.query.view

import android.animation.ValueAnimator
import android.view.View
import common.base.core.experiment.ab.ABTestManager
import java.util.Objects
import kotlin.jvm.internal.Ref

class BodyScrollAnimationListener(
    private val isOpen: Ref.BooleanRef,
    private val animator: ValueAnimator
) : (View, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Throws NullPointerException when the A/B config is null; nothing else happens on each
        // scroll.
        Objects.requireNonNull(ABTestManager.ins.getABConfig())
    }

}
