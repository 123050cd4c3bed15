package kotlinx.android.synthetic.main.explore_guide

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout explore_guide.
val Fragment.tvTitle: TextView
    get() = requireView().findViewById(R.id.tvTitle)
val Fragment.tvContent: TextView
    get() = requireView().findViewById(R.id.tvContent)
val Fragment.btnTry: TextView
    get() = requireView().findViewById(R.id.btnTry)
val Fragment.guideAnim: LottieAnimationView
    get() = requireView().findViewById(R.id.guideAnim)
