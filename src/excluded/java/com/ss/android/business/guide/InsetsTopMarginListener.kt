/*
 * Keeps the guide activity's header clear of the system bars by resetting its top margin each time
 * window insets are applied.
 */
package com.ss.android.business.guide

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bytedance.android.ehi.ui.view.dpToPx

internal class InsetsTopMarginListener(
    private val activity: NewUserGuideActivity,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        // If the header's layout params carry no margins, the cast gives null and the margin is
        // left as it is.
        val params = activity.binding.header.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.topMargin = top + activity.dpToPx(18f).toInt()
            // Reassigning the params makes the header request a new layout with the new margin.
            activity.binding.header.layoutParams = params
        }
        return insets
    }
}
