package kotlinx.android.synthetic.main.new_user_guide_layout2023012301

import android.app.Activity
import android.view.View
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.view.GuidePayView
import com.ss.android.ui_standard.animate.SafeLottieView

// The view properties that the Android Extensions plugin made from the layout
// new_user_guide_layout2023012301.
val Activity.btn: GButton get() = findViewById(R.id.btn)
val Activity.close: View? get() = findViewById(R.id.close)
val Activity.payView: GuidePayView? get() = findViewById(R.id.payView)
val Activity.newUserGuideBackLottie: SafeLottieView? get() = findViewById(R.id.newUserGuideBackLottie)
