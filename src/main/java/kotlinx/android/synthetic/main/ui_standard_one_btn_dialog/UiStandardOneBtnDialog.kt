package kotlinx.android.synthetic.main.ui_standard_one_btn_dialog

import android.app.Dialog
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// ui_standard_one_btn_dialog.
val Dialog.tv_title: TextView? get() = findViewById(R.id.tv_title)
val Dialog.tv_content: TextView? get() = findViewById(R.id.tv_content)
val Dialog.btn: TextView? get() = findViewById(R.id.btn)
