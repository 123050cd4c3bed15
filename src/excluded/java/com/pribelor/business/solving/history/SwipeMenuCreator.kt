/*
 * Builds the swipe menu for each history row: one delete-icon item, 84 dp wide, matching the row's
 * height, on a transparent background.
 */
package com.pribelor.business.solving.history

import android.graphics.Color
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import resourcecompat.ResourceCompatHelper
import rowmenu.RowMenu
import rowmenu.RowMenuCreator
import rowmenu.RowMenuItem

class SwipeMenuCreator(private val fragment: BaseHistoryListFragment<*>) : RowMenuCreator {
    /**
     * The row index i is not read, so every row gets the same single-item menu.
     */
    override fun onCreateMenu(
        menu: RowMenu,
        i: Int
    ) {
        menu.layout.setScrollerDuration(100)
        // The item and its drawable use the fragment's context, while the 84 dp width is converted
        // through the application instance.
        val context = fragment.context
        RowMenuItem(context).apply {
            width = UIUtils.dip2Px(BaseApplication.getInst(), 84f).toInt()
            height = ViewGroup.LayoutParams.MATCH_PARENT
            image = ResourceCompatHelper.DrawableHelper.getDrawable(context, R.drawable.ui_standard_ic_swipe_delete)
            backgroundColor = Color.TRANSPARENT
        }.let {
            menu.items.add(it)
        }
    }
}
