package com.ss.android.business.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.base.business.common.view.ViewUtils
import app.core.base.business.profile.DebugIds
import app.core.base.business.profile.DebugLayouts
import app.core.base.business.profile.DebugStyleable

class ProfileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first access, after the inflate in init.
     */
    private val redDot: View by ViewUtils.createLazy { findViewById<View>(DebugIds.profile_red_dot) }
    private val title: TextView by ViewUtils.createLazy { findViewById<TextView>(DebugIds.profile_title) }
    private val icon: ImageView by ViewUtils.createLazy { findViewById<ImageView>(DebugIds.profile_icon) }

    init {
        inflate(context, DebugLayouts.profile_item_layout, this)
        // Set in code, so the layout does not need to declare the orientation.
        orientation = HORIZONTAL
        val ta = this.context.obtainStyledAttributes(attrs, DebugStyleable.ProfileItemView)
        if (attrs != null) {
            val iconDrawable =
                ta.getDrawable(DebugStyleable.ProfileItemView_profileItemIcon)
            // A missing icon attribute keeps the layout's icon visible, unlike ProfileItemCntView,
            // which hides it.
            if (iconDrawable != null) {
                icon.setImageDrawable(iconDrawable)
            }
            val textValue = ta.getString(DebugStyleable.ProfileItemView_profileItemTitle)
            // A null or empty title keeps the layout's default text.
            if (!textValue.isNullOrEmpty()) {
                title.text = textValue
            }
            ta.recycle()
        }

    }

    fun setRedDotVisible(visible: Boolean) {
        ViewUtils.setVisible(redDot, visible)
    }

    fun setTitleColor(color: Int) {
        title.setTextColor(color)
    }

    /**
     * Takes a string resource id, not text.
     */
    fun setTitle(title: Int) {
        this.title.setText(title)
    }

    fun setIconResource(iconRes: Int) {
        this.icon.setImageResource(iconRes)
    }

}
