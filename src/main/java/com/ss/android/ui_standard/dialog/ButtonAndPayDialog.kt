/*
 * A centred dialog with a close icon, title, body, a main button, and a pay button with an
 * optional discount label. config fills them all. showLoading and hideLoading show the spinner and
 * disable or enable both buttons, so no tap lands while work runs.
 */
package com.ss.android.ui_standard.dialog

import android.content.Context
import android.text.SpannableString
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hide
import com.ss.android.ui_standard.setClickListener
import com.ss.android.common.utility.extension.show
import kotlinx.android.synthetic.main.ui_standard_btn_and_pay_dialog.*

class ButtonAndPayDialog constructor(context: Context) : CenterDialog(context),ILoadingDialog{

    init {
        setContentView(R.layout.ui_standard_btn_and_pay_dialog)

        iv_close.setClickListener {
            dismiss()
        }
    }

    fun config(
        title: String?,
        content: String?,
        btnStr: String,
        payText: SpannableString?,
        discount: String?,
        onClick: (() -> Unit)?,
        onPayClick: (() -> Unit)?
    ) {
        tv_title.text = title
        tv_content.text = content
        btn.text = btnStr
        // A null pay text hides the pay row, yet btn_pay still gets its text and handler below.
        if (payText == null) {
            pay_ly.hide()
        }
        btn_pay.text = payText
        if (discount != null) {
            tv_discount.text = discount
            tv_discount.show()
        } else {
            tv_discount.hide()
        }
        // The main button dismisses after its handler; the pay button leaves the dialog open, so
        // the caller must end it.
        btn.setClickListener {
            onClick?.invoke()
            dismiss()
        }
        btn_pay.setClickListener {
            onPayClick?.invoke()
        }
    }

    override fun showLoading() {
        loading.show()
        btn_pay.isEnabled =false
        btn.isEnabled =false
    }

    override fun hideLoading() {
        loading.hide()
        btn_pay.isEnabled =true
        btn.isEnabled =true
    }

}
