/*
 * Handles a tap on one tab: it vibrates if permitted, reports onTabUnselected for the tapped
 * index, then either reports a double click or selects the tab.
 */
package com.ss.android.business.main.tab

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

class TabClickListener(
    val tabLayout: BottomTabLayout,
    val tab: TabItem
) : View.OnClickListener {

    override fun onClick(view: View?) {
        VibratorUtils.vibrateIfPermitted()

        tabLayout.tabSelectListener?.onTabUnselected(tab.index)

        val currentTime = System.currentTimeMillis()
        // A second tap on the same tab within the platform double-tap timeout counts as a double
        // click, for example 200 ms later with a 300 ms timeout. A double click does not update
        // the stored time or index.
        val isDoubleClick = tab.index == tabLayout.lastTabIndex && (currentTime - (tabLayout.lastClickTime
            ?: 0L)) < BottomTabLayout.DOUBLE_TAP_TIMEOUT
        if (isDoubleClick) {
            tabLayout.tabSelectListener?.onTabDoubleClicked(tab.index)
        } else {
            tabLayout.lastClickTime = currentTime
            tabLayout.lastTabIndex = tab.index

            tabLayout.selectTab(tab.index)
        }
    }
}
