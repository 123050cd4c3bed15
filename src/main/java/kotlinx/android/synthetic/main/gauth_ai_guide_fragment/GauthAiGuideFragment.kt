package kotlinx.android.synthetic.main.gauth_ai_guide_fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.kwdy.lgradient.GradientTextView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// gauth_ai_guide_fragment.
val Fragment.vpGuide: ViewPager2 get() = requireView().findViewById(R.id.vpGuide)
val Fragment.bottomButton: GradientTextView get() = requireView().findViewById(R.id.bottomButton)
