package com.ss.android.business.community.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.ss.android.common.utility.extension.hide

/**
 * The reply sheet's report panel rises from below while the options above it shrink to minH: at
 * fraction f the panel's bottom margin is -(1 - f) * maxH and the options are minH + (1 - f) *
 * maxH high, so the sheet keeps its height while the panel comes in. Nothing moves once the sheet
 * is gone.
 */
internal abstract class ReportAnimatorStep(
    private val dialog: MessageReplyDialog,
    private val reportView: View,
    private val maxH: Int,
    protected val parent: View,
    protected val minH: Int,
) : AnimatorListenerAdapter(), ValueAnimator.AnimatorUpdateListener {
    fun applyFraction(fraction: Float): Boolean {
        if (!dialog.isAdded) return false
        (reportView.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = (-(1 - fraction) * maxH).toInt()
        parent.layoutParams?.height = (minH + (1 - fraction) * maxH).toInt()
        reportView.requestLayout()
        parent.requestLayout()
        return true
    }

    override fun onAnimationUpdate(animation: ValueAnimator) = Unit
}

internal class ReportAnimatorUpdateListener(dialog: MessageReplyDialog, reportView: View, maxH: Int, parent: View, minH: Int) :
    ReportAnimatorStep(dialog, reportView, maxH, parent, minH) {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        applyFraction(animation.animatedValue as Float)
    }
}

internal class ReportAnimatorStartListener(dialog: MessageReplyDialog, reportView: View, maxH: Int, parent: View, minH: Int) :
    ReportAnimatorStep(dialog, reportView, maxH, parent, minH) {
    override fun onAnimationStart(animation: Animator) {
        applyFraction(0f)
    }
}

/** At the end the panel sits at the bottom; options with no room left above it are hidden. */
internal class ReportAnimatorEndListener(dialog: MessageReplyDialog, reportView: View, maxH: Int, parent: View, minH: Int) :
    ReportAnimatorStep(dialog, reportView, maxH, parent, minH) {
    override fun onAnimationEnd(animation: Animator) {
        if (applyFraction(1f) && minH == 0) parent.hide()
    }
}
