/*
 * Sizes a bottom spacer view to the bottom system-bar inset plus a fixed 58dp whenever window
 * insets are applied, so content sits above the navigation bar.
 */
package com.ss.android.business.takephoto.subbusiness.standalone

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class InsetsHeightListener(val bottomMarginView: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        bottomMarginView.updateLayoutParams<ViewGroup.LayoutParams> {
            // Converts 58dp to pixels and adds the inset. For example, a 48px bar at density 2
            // gives 48 + 116 = 164px.
            height = systemInsets.bottom + UIUtils.dip2Px(BaseApplication.instance, 58f).toInt()
        }
        // The insets are returned unconsumed, so other views still receive them.
        return insets
    }
}
