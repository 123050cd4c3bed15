package kotlinx.android.synthetic.main.ui_standard_alert_center_dialog

import android.app.Dialog
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// ui_standard_alert_center_dialog.
val Dialog.tv_title: TextView get() = findViewById(R.id.tv_title)
val Dialog.tv_content: TextView get() = findViewById(R.id.tv_content)
val Dialog.tv_left: TextView get() = findViewById(R.id.tv_left)
val Dialog.tv_right: TextView get() = findViewById(R.id.tv_right)
