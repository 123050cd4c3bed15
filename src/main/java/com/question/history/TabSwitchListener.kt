package com.question.history

import androidx.viewpager.widget.ViewPager
import com.pribelor.business.solving.history.HistoryActivity

/** A tab switch on the history page makes the tab now shown the current one, refreshes it and leaves edit mode. */
class TabSwitchListener(private val activity: HistoryActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.currentTab = position
        activity.getTabFragments().getOrNull(position)?.second?.triggerRefresh()
        activity.showTabContent()
    }
}
