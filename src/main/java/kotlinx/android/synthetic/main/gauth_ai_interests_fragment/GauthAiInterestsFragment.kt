package kotlinx.android.synthetic.main.gauth_ai_interests_fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.android.kwdy.lgradient.GradientTextView
import com.renvenia.android.h.intelligence.R
import shared.widget.state.ErrorLayout

// The view properties that the Android Extensions plugin made from the layout
// gauth_ai_interests_fragment.
val Fragment.ivClose: View get() = requireView().findViewById(R.id.ivClose)
val Fragment.interestsPickLayout: View get() = requireView().findViewById(R.id.interestsPickLayout)
val Fragment.bottomButton: GradientTextView get() = requireView().findViewById(R.id.bottomButton)
val Fragment.errorLayout: ErrorLayout get() = requireView().findViewById(R.id.errorLayout)
