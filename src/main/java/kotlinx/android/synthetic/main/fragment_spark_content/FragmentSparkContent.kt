package kotlinx.android.synthetic.main.fragment_spark_content

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.card.ShadowCardView

// The view properties that the Android Extensions plugin made from the layout fragment_spark_content.
val Fragment.sparkContainer: ShadowCardView
    get() = requireView().findViewById(R.id.sparkContainer)
val Fragment.rootview: FrameLayout?
    get() = view?.findViewById(R.id.rootview)
val Fragment.sparkTitle: View?
    get() = view?.findViewById(R.id.sparkTitle)
val Fragment.loading: View?
    get() = view?.findViewById(R.id.loading)
val Fragment.ivTitle: ImageView
    get() = requireView().findViewById(R.id.ivTitle)
val Fragment.ivThumbsUp: ImageView
    get() = requireView().findViewById(R.id.ivThumbsUp)
