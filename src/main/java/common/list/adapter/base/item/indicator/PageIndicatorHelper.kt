package common.list.adapter.base.item.indicator

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Shows one tab of [indicator] per page of [pager] (each set up by [configure]) and pages on in a loop. */
class PageIndicatorHelper(
    private val indicator: TabLayout,
    private val pager: ViewPager2,
    private val configure: (TabLayout.Tab, Int) -> Unit
) {
    fun install() = TabLayoutMediator(indicator, pager, configure).attach()

    /** Moves to the next page, from the last back to the first; returns the page shown. */
    fun goToNextPage(): Int {
        val count = pager.adapter?.itemCount ?: 0
        if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
        return pager.currentItem
    }
}
