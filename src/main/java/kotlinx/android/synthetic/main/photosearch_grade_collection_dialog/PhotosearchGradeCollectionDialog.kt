package kotlinx.android.synthetic.main.photosearch_grade_collection_dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// photosearch_grade_collection_dialog.
val Fragment.tvGradeCollectionTitle: TextView get() = requireView().findViewById(R.id.tvGradeCollectionTitle)
val Fragment.viewTips: View get() = requireView().findViewById(R.id.viewTips)
