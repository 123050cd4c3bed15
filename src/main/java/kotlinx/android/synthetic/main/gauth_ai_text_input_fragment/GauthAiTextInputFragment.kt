package kotlinx.android.synthetic.main.gauth_ai_text_input_fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// gauth_ai_text_input_fragment.
val Fragment.inputRootLayout: View get() = requireView().findViewById(R.id.inputRootLayout)
val Fragment.ivClose: View get() = requireView().findViewById(R.id.ivClose)
val Fragment.btnSubmit: View get() = requireView().findViewById(R.id.btnSubmit)
val Fragment.tvTextLimit: TextView get() = requireView().findViewById(R.id.tvTextLimit)
val Fragment.etQuestion: EditText get() = requireView().findViewById(R.id.etQuestion)
