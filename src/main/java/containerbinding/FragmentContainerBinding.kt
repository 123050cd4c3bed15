package containerbinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

/** The views of layout sat_act_tab_fragment_layout. */
class FragmentContainerBinding(
    val root: ConstraintLayout,
    val tabSwitcher: TabSwitcherBinding,
    val viewPager: ViewPager2
)
