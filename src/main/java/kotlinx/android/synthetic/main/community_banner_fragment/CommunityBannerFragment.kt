package kotlinx.android.synthetic.main.community_banner_fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout community_banner_fragment.
val Fragment.recycler_view_banner: ViewPager2 get() = requireView().findViewById(R.id.recycler_view_banner)
val Fragment.page_indicator: TabLayout get() = requireView().findViewById(R.id.page_indicator)
