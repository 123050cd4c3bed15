package kotlinx.android.synthetic.main.ui_standard_two_btn_image_dialog

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.textview.GradientButton

// The view properties that the Android Extensions plugin made from the layout
// ui_standard_two_btn_image_dialog.
val Dialog.dialog_close: ImageView get() = findViewById(R.id.dialog_close)
val Dialog.dialog_image: ImageView get() = findViewById(R.id.dialog_image)
val Dialog.dialog_title: TextView get() = findViewById(R.id.dialog_title)
val Dialog.text_content: TextView get() = findViewById(R.id.text_content)
val Dialog.button_plus_icon: ImageView get() = findViewById(R.id.button_plus_icon)
val Dialog.btn_one: View get() = findViewById(R.id.btn_one)
val Dialog.btn_one_text: TextView get() = findViewById(R.id.btn_one_text)
val Dialog.btn_two: GradientButton get() = findViewById(R.id.btn_two)
