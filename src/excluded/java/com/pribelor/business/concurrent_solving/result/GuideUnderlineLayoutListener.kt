/*
 * Places an underline view beneath the coloured span of the guide title once the title has a
 * layout. The listener removes itself on its first layout change, so it runs only once, and it
 * measures the span's horizontal extent from the title's text Layout.
 */
package com.pribelor.business.concurrent_solving.result

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setVisible
import kotlin.math.roundToInt

private class GuideUnderlineLayoutListener(
    private val binding: CyroTorPurchaseGuideHeaderViewHolder,
    private val title: Spanned,
    private val span: ForegroundColorSpan,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        val tvGuideTitle = binding.binding.guideTitle
        val layout = tvGuideTitle.layout ?: return
        val start = title.getSpanStart(span)
        val end = title.getSpanEnd(span)
        // Hides the underline when the span is missing, empty, or wraps onto another line, because
        // one straight view cannot cover it.
        if (start < 0 || end <= start || layout.getLineForOffset(start) != layout.getLineForOffset(end)) {
            binding.binding.guideTitleUnderline.setVisible(false)
            return
        }

        val startX = layout.getPrimaryHorizontal(start)
        val endX = layout.getPrimaryHorizontal(end)
        val underline = binding.binding.guideTitleUnderline
        val params = underline.layoutParams as ViewGroup.MarginLayoutParams
        // Width is at least 1px, so a span narrower than a pixel still shows.
        params.width = (endX - startX).roundToInt().coerceAtLeast(1)
        params.leftMargin = startX.roundToInt()
        // Sets the underline 3dp above the title's bottom edge.
        params.topMargin = tvGuideTitle.bottom - UIUtils.dip2Px(BaseApplication.appContext, 3f).toInt()
        underline.layoutParams = params
    }
}
