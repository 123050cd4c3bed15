/*
 * A RelativeLayout profile row that inflates its own layout and shows an icon, a title, an
 * optional right arrow and an unread-count badge. The init block applies the XML attributes once,
 * and callers can change the row afterwards through unreadNum, setIcon, setTitle and
 * hideArrowAndShiftBadge.
 */
package com.ss.android.business.profile

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.ui_standard.textview.CommonTextView
import app.core.base.business.common.view.ViewUtils
import app.core.base.business.profile.DebugIds
import app.core.base.business.profile.DebugLayouts
import app.core.base.business.profile.DebugStyleable

class ProfileItemCntView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val unreadNumView: TextView by ViewUtils.createLazy { findViewById<TextView>(DebugIds.unread_num) }
    private val arrowView: View by ViewUtils.createLazy { findViewById<View>(DebugIds.iv_right_arrow) }
    /**
     * -1 means no count, and the setter does not run for this initial value. Zero or a negative
     * value hides the badge, and up to 99 the digits are shown as they are, so 5 shows "5" and 100
     * shows "99+".
     */
    var unreadNum: Int = -1
        set(value) {
            field = value
            if (value > 0) {
                unreadNumView.text = if (value > 99) {
                    "99+"
                } else {
                    value.toString()
                }
                ViewUtils.show(unreadNumView)
            } else {
                ViewUtils.hide(unreadNumView)
            }
        }

    init {
        inflate(context, DebugLayouts.profile_item_cnt_layout, this)
        val ta = this.context.obtainStyledAttributes(
            attrs,
            DebugStyleable.ProfileItemCntView
        )
        if (attrs != null) {
            ta.getDrawable(
                DebugStyleable.ProfileItemCntView_profileItemCntIcon
            )?.also {
                findViewById<ImageView>(DebugIds.profile_icon).setImageDrawable(it)
            } ?: ViewUtils.hide(findViewById<ImageView>(DebugIds.profile_icon))
            ta.getString(
                DebugStyleable.ProfileItemCntView_profileItemCntTitle
            )?.also {
                // An empty title leaves the layout's own text in place.
                if (it.isNotEmpty()) {
                    setTitle(it)
                }
            }
            // The arrow is shown unless the attribute is set to false.
            val isShowArrow = ta.getBoolean(DebugStyleable.ProfileItemCntView_isShowArrow, true)
            if (!isShowArrow) {
                hideArrowAndShiftBadge()
            }
            // The default -1 skips this, so the weight is applied only when the attribute is set
            // above zero.
            val boldLevel = ta.getInt(DebugStyleable.ProfileItemCntView_titleFontWeight, -1)
            if (boldLevel > 0) {
                findViewById<CommonTextView>(DebugIds.profile_title)?.setTypeFaceWeight(Typeface.BOLD, boldLevel)
            }
            ta.recycle()
        }

    }

    fun hideArrowAndShiftBadge() {
        ViewUtils.hide(arrowView)
        // The cast requires the badge's parent to be a RelativeLayout. Dropping END_OF detaches
        // the badge from its anchor, so it moves to the parent's end, and assigning the params
        // back makes the change take effect.
        val badgeParams = unreadNumView.layoutParams as RelativeLayout.LayoutParams
        badgeParams.removeRule(RelativeLayout.END_OF)
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        unreadNumView.layoutParams = badgeParams
    }

    fun setIcon(res: Int) {
        findViewById<ImageView>(DebugIds.profile_icon).setImageResource(res)

    }

    fun setTitle(title: String) {
        findViewById<TextView>(DebugIds.profile_title).text = title
    }
}
