/*
 * Sets a view's height to the bottom system-bar inset plus 58dp each time insets are applied. For
 * example, with a 63px inset and a density of 3, the height is 63 + 174 = 237px. The insets are
 * returned unchanged.
 */
package com.ss.android.business.takephoto.multi.uilayer.shell

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class BottomMarginInsetsListener(private val bottomMargin: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The view must already have layout params, so it must be inside a parent, or this throws.
        val params = bottomMargin.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        params.height = bottomInset.bottom + UIUtils.dip2Px(
            BaseApplication.getAppContext(),
            58f
        ).toInt()
        bottomMargin.layoutParams = params
        // The insets are returned unconsumed so other views still receive them.
        return insets
    }
}
