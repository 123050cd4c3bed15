/*
 * A horizontal profile row inflated from its own layout, holding an icon, a title, a red dot and
 * an optional end slot. The icon and title can come from XML attributes when the view is built.
 * After that, callers change them through thin setters that forward to child views found in the
 * inflated layout.
 */
package com.ss.android.business.profile.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import base.view.ext.removeAllChildren
import base.view.ext.setVisible
import com.renvenia.android.h.intelligence.R

class ProfileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup is lazy and runs on first access, so init must inflate the layout before it
     * touches any of these views.
     */
    private val redDot: View by lazy { findViewById<View>(R.id.profile_red_dot) }
    private val title: TextView by lazy { findViewById<TextView>(R.id.profile_title) }
    private val icon: ImageView by lazy { findViewById<ImageView>(R.id.profile_icon) }
    private val endContainer: ViewGroup? by lazy { findViewById<ViewGroup?>(R.id.profile_extra_end_container) }

    init {
        inflate(context, R.layout.profile_item_layout, this)
        orientation = HORIZONTAL

        // read style_attr
        val typedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(R.attr.profileItemIcon, R.attr.profileItemTitle)
        )
        if (attrs != null) {
            typedArray.getDrawable(0)?.also { icon.setImageDrawable(it) }
            // An empty title attribute is ignored, which keeps the text the layout already has.
            typedArray.getString(1)?.takeIf { it.isNotEmpty() }?.also { title.text = it }
            typedArray.recycle()
        }

        // The dot is not clickable, so it does not consume taps and they reach the row instead.
        redDot.isClickable = false
    }

    fun setIconResource(value: Int) = icon.setImageResource(value)

    fun setIconVisible(value: Boolean) = icon.setVisible(value)

    fun setRedDotVisible(value: Boolean) = redDot.setVisible(value)

    fun setTitle(res: Int) = title.setText(res)

    fun setTitleColor(value: Int) = title.setTextColor(value)

    /**
     * Removes any current end child and adds the newly inflated layout in its place. Does nothing
     * when the layout has no end container.
     */
    fun setEndView(resId: Int) {
        endContainer?.also {
            it.removeAllChildren()
            val view = ViewGroup.inflate(it.context, resId, null)
            it.addView(view)
        }
    }
}
