package com.ss.android.ui_standard.dynamicview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A LinearLayout whose children are added in bulk without a layout pass each
 * (addViewInLayout), then laid out once by refresh.
 */
open class DynamicLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    public override fun addViewInLayout(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams,
        preventRequestLayout: Boolean
    ): Boolean = super.addViewInLayout(child, index, params, preventRequestLayout)

    fun refresh() {
        requestLayout()
        invalidate()
    }
}
