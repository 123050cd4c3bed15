/*
 * An icon with a numeric badge. It inflates ui_standard_red_dot_icon, applies the iconBackground
 * attribute to viewIcon, and shows unread counts in the tvRedDot button. Views are reached through
 * findCachedViewById, which looks each id up once and then serves it from viewCache.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible

class RedDotIcon @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Declared before init, so the cache already exists when init uses it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_standard_red_dot_icon, this, true)
        context.obtainStyledAttributes(
                attrs,
                intArrayOf(R.attr.iconBackground)
        ).also {
            // Index 0 is iconBackground, the only attribute requested, and if it is unset the
            // background becomes null. The array is recycled straight after.
            findCachedViewById<View>(R.id.viewIcon)!!.background = it.getDrawable(0)
            it.recycle()
        }
        // The badge neither takes clicks nor focus, so it stays a display-only overlay.
        findCachedViewById<GButton>(R.id.tvRedDot)!!.isClickable = false
        findCachedViewById<GButton>(R.id.tvRedDot)!!.isFocusable = false
    }

    fun <T : View> findCachedViewById(id: Int): T? {
        return viewCache.getOrElse(id) {
            val view = this@RedDotIcon.findViewById<T>(id)?.also { viewCache[id] = it }
            return view
        } as? T
    }

    fun setUnreadNum(num: Int) {
        // For example, 7 shows "7", 150 shows "99+", and 0 or a negative count hides the badge.
        // The !! calls throw if the layout lacks tvRedDot.
        when {
            num > 0 -> {
                (if (num > 99) "99+" else num.toString()).also {
                    findCachedViewById<GButton>(R.id.tvRedDot)!!.text = it
                }
                findCachedViewById<GButton>(R.id.tvRedDot)!!.visible()
            }
            else -> {
                findCachedViewById<GButton>(R.id.tvRedDot)!!.gone()
            }
        }
    }
}
