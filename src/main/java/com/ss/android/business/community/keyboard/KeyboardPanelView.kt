/*
 * A FrameLayout used as the popup's content.
 */
package com.ss.android.business.community.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * @Description 键盘面板的根布局，添加的子View宽度固定为MATCH_PARENT，高度为WRAP_CONTENT
 */
class KeyboardPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Only the single-argument overload forces full-width, wrap-height layout params.
     */
    override fun addView(child: View) {
        super.addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
