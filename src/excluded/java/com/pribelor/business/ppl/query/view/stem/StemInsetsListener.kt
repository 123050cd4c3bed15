/*
 * A window-insets listener that keeps the stem header below the system bars. It pads the stem
 * container down by the bars' top inset plus 10dp, and sizes the status-bar background to that
 * inset. The insets are returned unchanged, so they are not consumed here.
 */
package com.pribelor.business.ppl.query.view.stem

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.PaddingUtils

class StemInsetsListener(val view: QuestionStemView) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val statusHeight = statusInset.top
        val ocrIndicatorTopMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
        val margin = statusHeight + ocrIndicatorTopMargin
        // The target value is the top inset plus 10dp in pixels. For example, a 48px inset at
        // density 2 gives 48 + 20 = 68px. The current top margin counts as 0 when the params carry
        // no margins.
        if (((view.binding.stemContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != margin) {
            PaddingUtils.setTopPaddingCompat(
                statusInset.top + ocrIndicatorTopMargin,
                view.binding.stemContainer
            )
        }
        // Resizing only when the height differs avoids reassigning layout params, and so
        // requesting a new layout, on every insets dispatch.
        if (view.binding.statusBarBg.height != statusHeight) {
            // The existing params are changed in place and then assigned back, so the view picks
            // up the new height.
            view.binding.statusBarBg.layoutParams = view.binding.statusBarBg.let {
                it.layoutParams.also { params -> params.height = statusHeight }
            }
        }
        return insets
    }

}
