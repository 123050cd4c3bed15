/*
 * On each layout pass, compares the container's bottom padding with a baseline captured on the
 * first pass. When the padding grows past the baseline, it logs the change and calls x on the
 * scroll view with its first child's measured height. The caller owns the two refs, and they
 * persist between passes.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ResourceExtKt
import kotlin.jvm.internal.Ref
import logging.Logger

class SoftInputLayoutListener(
    val container: View,
    val defaultPaddingBottom: Ref.ObjectRef<Int?>,
    val recordPaddingBottom: Ref.IntRef,
    val optionView: RateOptionView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val paddingBottom = container.paddingBottom
        val defaultPadding = defaultPaddingBottom.element
        // The first pass only stores the baseline and never scrolls.
        if (defaultPadding == null) {
            defaultPaddingBottom.element = paddingBottom
        } else {
            // Padding unchanged since the last pass returns early. For example, with a baseline of
            // 0, a pass at 300 triggers, and a repeat pass at 300 does nothing.
            if (paddingBottom == recordPaddingBottom.element) return
            if (paddingBottom > defaultPadding) {
                Logger.d("RateOptionView", "soft input show")
                (ResourceExtKt.findViewOrNull(optionView, optionView, R.id.ui_standard_solve_scroller_view) as? NestedScrollView)?.apply {
                    getChildAt(0)?.also { child ->
                        x(0, (child).measuredHeight, false)
                    }
                }
            }
        }
        recordPaddingBottom.element = paddingBottom
    }
}
