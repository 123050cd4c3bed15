package kotlinx.android.synthetic.main.solving_create_tag_layout

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// solving_create_tag_layout.
val Fragment.tv_create_tag: EditText get() = requireView().findViewById(R.id.tv_create_tag)
val Fragment.edit_delegate: View get() = requireView().findViewById(R.id.edit_delegate)
val Fragment.tv_tag_create_limit: GTextView get() = requireView().findViewById(R.id.tv_tag_create_limit)
val Fragment.back_icon: AppCompatImageView get() = requireView().findViewById(R.id.back_icon)
val Fragment.btn_create_tag: GTextView get() = requireView().findViewById(R.id.btn_create_tag)
