/*
 * On each scroll, compares the visible bottom (scrollY plus view height) with the full text layout
 * height; while text remains below, it shows viewBottomMask, otherwise viewBottomMaskUnderText.
 * For example, height 400, layout 1000 and scrollY 600 give 1000, which counts as the end.
 */
package com.ss.android.business.privacypolicy.uilayer.view

import android.view.ViewTreeObserver
import android.widget.TextView
import com.ss.android.common.utility.extension.setVisible

class ScrollChangedListener(
    private val textView: TextView,
    private val viewHeight: Int,
    private val layoutHeight: Int,
    private val owner: PrivacyPolicyView
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val recentHeight: Int = textView.scrollY + viewHeight
        val isScrollable: Boolean = recentHeight < layoutHeight
        owner.binding.viewBottomMask.setVisible(isScrollable)
        owner.binding.viewBottomMaskUnderText.setVisible(!isScrollable)
    }
}
