package kotlinx.android.synthetic.main.gauth_ai_take_photo_page_layout

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// gauth_ai_take_photo_page_layout.
val Fragment.icClose: View get() = requireView().findViewById(R.id.icClose)
val Fragment.cameraContainer: ConstraintLayout get() = requireView().findViewById(R.id.cameraContainer)
val Fragment.layoutBottom: View get() = requireView().findViewById(R.id.layoutBottom)
val Fragment.actionBottomMargin: View get() = requireView().findViewById(R.id.actionBottomMargin)
val Fragment.ivTakeIcon: ImageView get() = requireView().findViewById(R.id.ivTakeIcon)
