/*
 * A horizontal LinearLayout profile row, inflated from profile_item_layout, with an icon, a title
 * and a red dot. The init block applies the optional icon and title attributes once, and the
 * setters let callers change the dot, the title text and color, and the icon later.
 */
package com.ss.android.business.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.visibleOrGone

class ProfileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups run on first access, which comes after the inflate in init, so the child views
     * exist by then.
     */
    private val redDot: View by lazy { findViewById<View>(R.id.redDot) }
    private val title: TextView by lazy { findViewById<TextView>(R.id.title) }
    private val icon: ImageView by lazy { findViewById<ImageView>(R.id.icon) }

    init {
        inflate(context, R.layout.profile_item_layout, this)
        orientation = HORIZONTAL
        val ta = this.context.obtainStyledAttributes(attrs, R.styleable.ProfileItemView)
        if (attrs != null) {
            val iconDrawable =
                ta.getDrawable(R.styleable.ProfileItemView_profileItemIcon)
            // Without an icon attribute, the layout's own drawable stays.
            if (iconDrawable != null) {
                icon.setImageDrawable(iconDrawable)
            }
            val textValue = ta.getString(R.styleable.ProfileItemView_profileItemTitle)
            // A null or empty title leaves the layout text unchanged.
            if (!textValue.isNullOrEmpty()) {
                title.text = textValue
            }
            ta.recycle()
        }

    }

    fun setRedDotVisible(visible: Boolean) {
        redDot.visibleOrGone(visible)
    }

    fun setTitleColor(color: Int) {
        title.setTextColor(color)
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    fun setTitle(title: Int) {
        this.title.setText(title)
    }

    fun setIconResource(iconRes: Int) {
        this.icon.setImageResource(iconRes)
    }

}
