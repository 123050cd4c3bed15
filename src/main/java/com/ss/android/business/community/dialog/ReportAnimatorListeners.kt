package com.ss.android.business.community.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.ss.android.common.utility.extension.hide

/**
 * The reply sheet's report panel rises from below while the options above it shrink to [minH]:
 * at fraction f the panel's bottom margin is -(1 - f) * maxH and the options are minH + (1 - f) *
 * maxH high, so the sheet keeps its height while the panel comes in.
 */
private fun applyReportFraction(reportView: View, maxH: Int, parent: View, minH: Int, fraction: Float) {
    (reportView.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = (-(1 - fraction) * maxH).toInt()
    parent.layoutParams?.height = (minH + (1 - fraction) * maxH).toInt()
    reportView.requestLayout()
    parent.requestLayout()
}

internal class ReportAnimatorUpdateListener(
    private val dialog: MessageReplyDialog,
    private val reportView: View,
    private val maxH: Int,
    private val parent: View,
    private val minH: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!dialog.isAdded) return
        applyReportFraction(reportView, maxH, parent, minH, animation.animatedValue as Float)
    }
}

internal class ReportAnimatorStartListener(
    private val dialog: MessageReplyDialog,
    private val reportView: View,
    private val maxH: Int,
    private val parent: View,
    private val minH: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (!dialog.isAdded) return
        applyReportFraction(reportView, maxH, parent, minH, 0f)
    }
}

/** At the end the panel sits at the bottom; options with no room left above it are hidden. */
internal class ReportAnimatorEndListener(
    private val dialog: MessageReplyDialog,
    private val reportView: View,
    private val maxH: Int,
    private val parent: View,
    private val minH: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!dialog.isAdded) return
        applyReportFraction(reportView, maxH, parent, minH, 1f)
        if (minH == 0) parent.hide()
    }
}
