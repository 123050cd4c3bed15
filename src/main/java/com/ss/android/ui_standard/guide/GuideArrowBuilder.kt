/*
 * Shows the take-more-photo tip in a popup just above an anchor image, with the tip's arrow
 * centred over the anchor. The tip view is measured before positioning, because its height and
 * arrow width set the popup's screen coordinates. Tapping the tip dismisses it.
 */
package com.ss.android.ui_standard.guide

import android.view.Gravity
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.crop.BasePhotoCropActivity
import com.ss.android.ui_standard.CustomPopupWindow
import com.ss.android.ui_standard.widgets.AlphaImageView
import ui.click.setOnClickBlock

/**
 * 引导Tips
 * 请注意，此Tips是直接贴在目标图标的正上方，并且不带麻烦的位置调整。
 * */

object GuideArrowBuilder {
    const val DEFAULT_VALUE = 0
    fun showTips(
        context: BasePhotoCropActivity,
        anchorView: AlphaImageView,
        arrowTranslateX: Float,
        arrowTranslateY: Float
    ) {
        // 获取需要在其上方显示的控件(目标控件)的位置
        val anchorLoc = IntArray(2)

        // 获取目标控件当前的位置
        anchorView.getLocationOnScreen(anchorLoc)
        // Holds the anchor's top edge as a screen y coordinate.
        val anchorHeight = anchorLoc[1]
        val anchorX: Int = anchorLoc[0]

        val guideView: GuideTipView = GuideTipView(context).apply {
            setContent(R.string.take_more_photo_tip)
            setArrowTranslateX(arrowTranslateX)
            this.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }

        val builder = CustomPopupWindow.Builder(context).apply {
            setContentView(guideView)
        }

        builder.popup.apply {
            isOutsideTouchable = true
            isTouchable = true
            focusable = false
        }

        val popupWindow = builder.build()

        val anchorCenterX = anchorX + anchorView.measuredWidth / 2
        // A missing arrow counts as width 0. Example: an anchor at x 100 with width 40 has its
        // centre at 120; a 20px arrow gives 110, and arrowTranslateX 30 then gives showX 80.
        val arrowOffset = anchorCenterX - (guideView.getArrow()?.measuredWidth ?: DEFAULT_VALUE) / 2
        val showX = arrowOffset - arrowTranslateX
        // Puts the popup's bottom arrowTranslateY pixels above the anchor's top. Example: top 500,
        // tip height 60 and offset 4 give y 436.
        val showY = anchorHeight -  guideView.measuredHeight - arrowTranslateY

        popupWindow.showAtLocation(anchorView, Gravity.TOP or Gravity.LEFT, showX.toInt(), showY.toInt())
        guideView.setOnClickBlock {
            popupWindow?.dismissPopup()
        }
    }
}
