/*
 * Window-insets listener that keeps targetView below the system bars by setting its top margin to
 * the system-bar top inset plus 50dp, converted with customRoot's context; it returns the insets
 * unchanged.
 */
package com.ss.android.business.guide.content

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bytedance.android.ehi.ui.view.DimenUtils

class GuideInsetsListener(val targetView: View, val customRoot: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        // If the layout params are not margin params, the view is left as it is.
        val lp = targetView.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.let {
            val verticalSpacing = DimenUtils.dpToPx(customRoot.context, 50f).toInt()
            // For example, a 72px inset at density 3 gives 72 + 150 = 222px.
            it.topMargin = topInset + verticalSpacing
            targetView.layoutParams = it
        }
        return insets
    }
}
