/*
 * A horizontal row item that inflates profile_item_layout into itself and exposes setters for its
 * title, icon, red dot and an optional trailing view. The child views are found lazily on first
 * use, which works because the layout is inflated in init before any of them is touched.
 */
package com.ss.android.ui_standard.widgets

import app.view.util.ViewUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

import com.renvenia.android.h.intelligence.R

class CommonActionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val redDot by lazy { findViewById<View>(R.id.btn_red_dot) }
    private val title by lazy { findViewById<TextView>(R.id.tv_item_title) }
    private val icon by lazy { findViewById<ImageView>(R.id.tv_item_icon) }
    private val endContainer by lazy { findViewById<ViewGroup>(R.id.fl_extra_end_container) }

    init {
        inflate(context, R.layout.profile_item_layout, this)
        orientation = HORIZONTAL

        // Index 0 of the typed array is actionItemIcon and index 1 is actionItemTitle, matching
        // the order of the attribute array passed in.
        val ta = getContext().obtainStyledAttributes(attrs, intArrayOf(R.attr.actionItemIcon, R.attr.actionItemTitle))
        if (attrs != null) {
            ta.getDrawable(0)?.let { icon.setImageDrawable(it) }

            ta.getString(1)?.let {
                // An empty title string leaves the layout's default text in place.
                if (it.isNotEmpty()) title.text = it
            }

            ta.recycle()
        }

        redDot.isClickable = false
    }

    fun setTitle(res: Int) {
        title.setText(res)
    }

    fun setTitleColor(color: Int) {
        title.setTextColor(color)
    }

    fun setIconResource(@DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    fun setIconVisible(visible: Boolean) {
        ViewUtils.visible(icon, visible)
    }

    fun setRedDotVisible(visible: Boolean) {
        ViewUtils.visible(redDot, visible)
    }

    fun setEndView(@LayoutRes layoutRes: Int) {
        endContainer?.apply {
            // Any earlier trailing view is removed first, so repeated calls replace the view
            // rather than stacking them.
            ViewUtils.clearChildren(this)
            addView(inflate(context, layoutRes, null))
        }
    }

}
