package kotlinx.android.synthetic.main.solving_tag_choose_dialog_layout

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// solving_tag_choose_dialog_layout.
val Fragment.tag_pager: ViewPager2 get() = requireView().findViewById(R.id.tag_pager)
