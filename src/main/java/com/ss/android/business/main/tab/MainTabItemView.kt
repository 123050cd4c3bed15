/*
 * Renders one tab of a multi-icon tab item: it inflates its own layout, and updateSelectedState
 * picks an icon from tabItem.tabIconList at tabIndex and styles the title with a solid color or a
 * gradient, depending on selection and dark background. tabItem and tabIndex must be set before
 * the state is updated; with tabItem null the icon background is cleared and text colors stay
 * unchanged. View lookups go through getCachedView, which keeps each found view in viewCache.
 */
package com.ss.android.business.main.tab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.renvenia.android.h.intelligence.R.id as ViewIds

@SuppressLint("ViewConstructor")
class MainTabItemView(context: Context) : ConstraintLayout(context, null, 0), MainTabView {

    init {
        LayoutInflater.from(context).inflate(R.layout.main_layout_tab_item, this, true)
    }

    var tabItem: TabItem.DoubleTabItem? = null
    /**
     * Position in tabIconList; List.get throws if it is outside the list's range.
     */
    var tabIndex = 0

    override fun updateSelectedState(isSelected: Boolean, isBgColorDark: Boolean) {
        getCachedView(ViewIds.iv_icon)?.let {
            it as ImageView
        }?.let {
            // Selection wins over a dark background; an unselected dark tab falls back to the
            // light unselected icon when no dark one is given, and a missing tabItem gives 0,
            // which clears the background.
            val iconRes: Int =
                tabItem?.tabIconList?.get(tabIndex)?.let { tabIconData ->
                    when {
                        isSelected -> {
                            tabIconData.iconResSelected
                        }
                        isBgColorDark -> {
                            tabIconData.iconResUnSelectedDark ?: tabIconData.iconResUnSelected
                        }
                        else -> {
                            tabIconData.iconResUnSelected
                        }
                    }
                } ?: 0
            it.setBackgroundResource(iconRes)
        }
        getCachedView(ViewIds.tv_title)?.let {
            it as GTextView
        }?.let {
            when {
                isSelected -> {
                    // Two or more selected colors switch to a gradient shader spanning the
                    // measured title width and the text size, rotated 45 degrees about the origin;
                    // exactly three colors use stops 0, 0.4 and 1, and any other count spaces them
                    // evenly.
                    if ((tabItem?.textColor?.textSelectedColorList?.size ?: 0) >= 2) {
                        // 渐变
                        val gradient = LinearGradient(
                            0f,
                            0f,
                            it.paint.measureText(tabItem?.title),
                            it.paint.textSize,
                            tabItem?.textColor?.textSelectedColorList?.toIntArray() ?: IntArray(0),
                            if (tabItem?.textColor?.textSelectedColorList?.size == 3) floatArrayOf(0f, 0.4f, 1f) else null,
                            Shader.TileMode.CLAMP
                        )
                        val matrix = Matrix()
                        matrix.postRotate(45f)
                        gradient.setLocalMatrix(matrix)
                        it.paint.shader = gradient
                        it.invalidate()
                    } else {
                        it.paint.shader = null
                        tabItem?.textColor?.textColorSelected?.let { t -> it.setTextColor(t) }
                    }
                    it.setTextStyle(
                        TextStyle.Small_bold
                    )
                }
                else -> {
                    // The shader is cleared first so a gradient left over from the selected state
                    // does not paint over the unselected color.
                    it.paint.shader = null
                    if (isBgColorDark) {
                        tabItem?.textColor?.textColorUnSelectedDark
                            .let { unSelectedDark ->
                                @Suppress("UsePropertyAccessSyntax")
                                if (unSelectedDark != null) {
                                    it.setTextColor(unSelectedDark)
                                } else {
                                    // Without a dark unselected color, the selected color is the
                                    // fallback.
                                    tabItem?.textColor?.textColorSelected?.let { t -> it.setTextColor(t) }
                                }
                            }
                    } else {
                        tabItem?.textColor?.textColorUnSelected?.let { t -> it.setTextColor(t) }
                    }
                    it.setTextStyle(
                        TextStyle.Small_semi_bold
                    )
                }
            }
        }
    }

    override fun getIconView(): ImageView? {
        return getCachedView(ViewIds.iv_icon) as ImageView?
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun getCachedView(id: Int): View? {
        // Only found views are cached; a missing id is looked up again on every call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
