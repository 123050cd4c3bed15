package com.question.history

import androidx.viewpager.widget.ViewPager
import com.pribelor.business.solving.history.HistoryActivity

/** A tab switch on the history page refreshes the tab now shown and leaves edit mode. */
class TabSwitchListener(private val activity: HistoryActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.getTabFragments().getOrNull(position)?.second?.triggerRefresh()
        activity.showTabContent()
    }
}
