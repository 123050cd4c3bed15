package app.core.business.community.page

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.ss.android.business.community.CommunityContentFragment
import com.ss.android.business.community.CommunityFragment

/**
 * Follows the community tabs: the selected tab's feed becomes the page's content fragment, and the
 * one left ends its page.
 */
class TabPageChangeListener(
    fragmentManager: FragmentManager,
    private val pages: List<Pair<String, CommunityContentFragment>>,
    private var current: Int,
    private val fragment: CommunityFragment
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        pages.getOrNull(current)?.second?.onPageEnd()
        current = position
        fragment.contentFragment = pages[position].second
        fragment.selectTab(position)
    }
}
