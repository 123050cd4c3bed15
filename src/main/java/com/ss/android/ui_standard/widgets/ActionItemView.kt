/*
 * A horizontal row view that inflates profile_item_layout into itself and offers setters for its
 * title, icon, red dot, right arrow and an optional trailing view. Child views are looked up by id
 * on first use, which works only because the init block inflates the layout before anything reads
 * them. The companion binding adapter lets data-binding layouts set the icon through the
 * actionItemIcon attribute, always at full opacity.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.extension.visibleOrGone

class ActionItemView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Each lookup runs once, on first access, and the result is kept for every later call.
     */
    private val redDot by lazy { findViewById<View>(R.id.redDot) }
    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val icon by lazy { findViewById<ImageView>(R.id.icon) }
    private val endContainer: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.endContainer) }
    private val rightArrow by lazy { findViewById<View>(R.id.rightArrow) }

    fun setIconVisible(visible: Boolean) {
        icon.visibleOrGone(visible)
    }

    fun setRedDotVisible(visible: Boolean) {
        redDot.visibleOrGone(visible)
    }

    fun setRightArrowVisible(visible: Boolean) {
        rightArrow.visibleOrGone(visible)
    }


    fun setTitleColor(color: Int) {
        title.setTextColor(color)
    }

    /**
     * endContainer is nullable, so if the layout has no such id this does nothing. Each call
     * appends one more child, and earlier children stay. The child is inflated with no parent, so
     * its root's layout_ attributes are not applied.
     */
    fun setEndView(layoutResID: Int) {
        endContainer?.run {
            visible()
            addView(inflate(context, layoutResID, null))
        }
    }

    fun setTitle(@StringRes res: Int) {
        title.setText(res)
    }

    /** Shows [res] as the icon at [alpha] (a dimmed icon marks a row that is off). */
    fun setIcon(alpha: Float, res: Int) {
        icon.setImageResource(res)
        icon.alpha = alpha
    }

    init {

        inflate(context, R.layout.profile_item_layout, this)

        orientation = HORIZONTAL
        // The styled attributes are obtained but not applied
        context.obtainStyledAttributes(
            null,
            intArrayOf(
                R.attr.actionItemIcon,
                R.attr.actionItemRightArrow,
                R.attr.actionItemTitle
            )
        )

        // A non-clickable dot does not take a tap as its own click.
        redDot.isClickable = false
    }

    companion object {
        @BindingAdapter(value = ["actionItemIcon"])
        @JvmStatic
        fun setIconResource(view: ActionItemView, res: Int) {
            view.icon.setImageResource(res)
            view.icon.alpha = 1f
        }
    }
}
