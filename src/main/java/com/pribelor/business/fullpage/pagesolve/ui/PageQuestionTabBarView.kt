/*
 * Shows a horizontally scrolling row of square text tabs on a white, padded background. The scroll
 * view holds one horizontal LinearLayout, and updateTabCount grows or shrinks that container's
 * children to a requested count. It reuses the views already there and adds or removes tabs only
 * at the end. New tabs get no text or colors here. TabStyle and TabAutoScrollKey are plain value
 * holders, and autoScrollKey stores one of the latter.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.toColor

class PageQuestionTabBarView(
    context: Context,
    attrs: AttributeSet?,
) : HorizontalScrollView(context, attrs, 0) {

    /**
     * This is the scroll view's only child and every tab lives in it; the tabs are centered
     * vertically in the row.
     */
    private val tabContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    var autoScrollKey: TabAutoScrollKey? = null

    // Removes surplus tab views or appends new ones until the container holds exactly count tabs.
    fun updateTabCount(count: Int) {
        // Removing from the end keeps the tabs at lower indices on their existing views, along
        // with anything already set on them; a count of 0 removes every tab.
        while (tabContainer.childCount > count) {
            tabContainer.removeViewAt(tabContainer.childCount - 1)
        }

        // Each new tab is a blank, centered, single-line text view that accessibility services can
        // reach.
        while (tabContainer.childCount < count) {
            val view = GTextView(context).apply {
                gravity = Gravity.CENTER
                includeFontPadding = false
                isSingleLine = true
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            // Each tab is a 40dp by 40dp square with an 8dp end margin. So n tabs need 48n dp: 5
            // tabs take 240dp, plus the bar's 32dp of side padding.
            tabContainer.addView(
                view,
                LinearLayout.LayoutParams(
                    UIUtils.dip2Px(BaseApplication.getInstance(), 40f).toInt(),
                    UIUtils.dip2Px(BaseApplication.getInstance(), 40f).toInt(),
                ).apply {
                    marginEnd = UIUtils.dip2Px(BaseApplication.getInstance(), 8f).toInt()
                },
            )
        }
    }

    /**
     * Colors for one tab's look; strokeWidthDp defaults to 0 dp.
     */
    data class TabStyle(
        val backgroundColor: Int,
        val strokeColor: Int,
        val textColor: Int,
        val strokeWidthDp: Int = 0,
    )

    /**
     * Data-class equality compares both fields, and list equality depends on order. So two keys
     * match only when the selected id and the whole ordered id list are the same.
     */
    data class TabAutoScrollKey(
        val selectedQid: String,
        val qids: List<String>,
    )

    /**
     * These colors are resolved from resource ids once, when the companion first loads; the init
     * block uses WHITE_COLOR.
     */
    private companion object {
        private val TRANSPARENT_COLOR = R.color.ui_standard_color_transparent.toColor()
        private val WHITE_COLOR = R.color.ui_standard_color_white.toColor()
        private val GREY_BG_COLOR = R.color.ui_standard_color_grey_bg.toColor()
        private val GREY_TEXT1_COLOR = R.color.ui_standard_color_grey_text1.toColor()
        private val PRIMARY_FILL2_COLOR = R.color.ui_standard_color_primary_fill2.toColor()
        private val PRIMARY_TEXT_COLOR = R.color.ui_standard_color_primary_text.toColor()
    }

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        // With clipping to padding off, the tabs stay visible inside the 16dp side padding while
        // scrolling instead of being cut at the padding edge.
        clipToPadding = false
        setBackgroundColor(WHITE_COLOR)
        setPadding(
            UIUtils.dip2Px(BaseApplication.getInstance(), 16f).toInt(),
            UIUtils.dip2Px(BaseApplication.getInstance(), 12f).toInt(),
            UIUtils.dip2Px(BaseApplication.getInstance(), 16f).toInt(),
            UIUtils.dip2Px(BaseApplication.getInstance(), 12f).toInt(),
        )
        // A WRAP_CONTENT width lets the container grow wider than the viewport, and that extra
        // width is what the scroll view scrolls.
        addView(
            tabContainer,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ),
        )
    }
}
