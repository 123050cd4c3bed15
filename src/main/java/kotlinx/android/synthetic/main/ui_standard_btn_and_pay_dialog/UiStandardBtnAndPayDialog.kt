package kotlinx.android.synthetic.main.ui_standard_btn_and_pay_dialog

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout
// ui_standard_btn_and_pay_dialog.
val Dialog.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Dialog.tv_title: TextView get() = findViewById(R.id.tv_title)
val Dialog.tv_content: TextView get() = findViewById(R.id.tv_content)
val Dialog.btn: TextView get() = findViewById(R.id.btn)
val Dialog.pay_ly: View get() = findViewById(R.id.pay_ly)
val Dialog.btn_pay: TextView get() = findViewById(R.id.btn_pay)
val Dialog.tv_discount: TextView get() = findViewById(R.id.tv_discount)
val Dialog.loading: View get() = findViewById(R.id.loading)
