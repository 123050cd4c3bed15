package copilot.knowledge

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pribelor.business.ppl.copilot.knowledgepoints.KnowledgePointTab
import com.pribelor.business.ppl.copilot.knowledgepoints.KnowledgePointsFragment

/** Each tab shows its knowledge point's name, highlighted while selected. */
class KnowledgePointsTabConfigurator(private val fragment: KnowledgePointsFragment) :
    TabLayoutMediator.TabConfigurationStrategy, TabLayout.OnTabSelectedListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = KnowledgePointTab(fragment.requireContext(), null)
        view.setTabName(fragment.pageAdapter.videos[position].knowledge.orEmpty())
        view.setFocus(tab.isSelected)
        tab.customView = view
        tab.parent?.removeOnTabSelectedListener(this)
        tab.parent?.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.customView as? KnowledgePointTab)?.setFocus(true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as? KnowledgePointTab)?.setFocus(false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
