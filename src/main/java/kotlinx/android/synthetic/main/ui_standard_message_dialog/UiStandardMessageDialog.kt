package kotlinx.android.synthetic.main.ui_standard_message_dialog

import android.app.Dialog
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// ui_standard_message_dialog.
val Dialog.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Dialog.tvContent: TextView get() = findViewById(R.id.tvContent)
val Dialog.tvLeftButton: TextView get() = findViewById(R.id.tvLeftButton)
val Dialog.tvRightButton: TextView get() = findViewById(R.id.tvRightButton)
