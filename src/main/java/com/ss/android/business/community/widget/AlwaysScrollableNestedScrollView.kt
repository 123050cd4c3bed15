/*
 * Lazily appends a placeholder View to the scroll view's first child, then sizes and shows it on
 * request, and hidePlaceholder hides it again. The placeholder is created only when that child
 * exists and is a ViewGroup. If it is not, the call changes nothing and a later call tries again.
 * Once created, the same placeholder is reused, so repeated calls only change its height and
 * visibility.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ss.android.ui_standard.widgets.InnerNestedScrollView
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible

/**
 * Nested scroll view that can append a placeholder view of a given height to its content,
 * so that short content can still be scrolled.
 */
class AlwaysScrollableNestedScrollView: InnerNestedScrollView {

    private var placeholderView: View? = null

    fun updatePlaceholderHeight(height: Int) {
        if (placeholderView == null) {
            getChildAt(0)?.also { rootChild ->
                (rootChild as? ViewGroup)?.also { rootViewGroup ->
                    placeholderView = View(context).apply {
                        gone()
                    }
                    // Adding without explicit params gives the placeholder the parent's default
                    // layout params, which the height update below then edits.
                    rootViewGroup.addView(placeholderView)
                }
            }


        }
        placeholderView?.also {
            // If the placeholder has no layout params, the height is skipped but the view is still
            // shown.
            it.layoutParams?.also { lp ->
                lp.height = height
            }
            it.visible()
            it.requestLayout()
        }
    }


    /**
     * 隐藏站位view
     */
    fun hidePlaceholder() {
        placeholderView?.gone()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs)
}
