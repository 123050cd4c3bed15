package kotlinx.android.synthetic.main.fragment_bottom_sheet_dialog

import androidx.fragment.app.Fragment
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R

// The view property that the Android Extensions plugin made from the layout fragment_bottom_sheet_dialog.
val Fragment.gradientContainer: GradientConstraintLayout?
    get() = view?.findViewById(R.id.gradientContainer)
