/*
 * Positive click for the may-be-homework panel: slides the dialog content down and notifies the
 * listener's onPositiveClick, without calling dismiss() itself.
 */
package com.pribelor.business.queryallthings.loading

import android.view.View
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.bytedance.common.utility.DimenUtils
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MayBeHomeworkBottomPanelPositiveClick(private val panel: MayBeHomeworkBottomPanel) : Lambda<Unit>(1), Function1<View, Unit> {
    fun onClick(it: View) {
        var content = panel.view?.findViewById<GradientConstraintLayout>(R.id.dialogContent);
        if (content != null) {
            // Moves dialogContent down by 340 dp converted to pixels over 300 ms; it is skipped
            // when the panel has no view or no such child.
            content.animate().translationY(DimenUtils.dpToPx(BaseApplication.getInstance(), 340).toInt().toFloat()).setInterpolator(CubicBezierInterpolator(0.26, 1.0, 0.48)).setDuration(300).start();
        } ;
        // The listener is called at once, without waiting for the slide to end.
        var listener = panel.listener;
        if (listener != null) {
            listener.onPositiveClick()
        } ;
    }

    override fun invoke(view: View) {
        this.onClick(view);
    }
}
