/*
 * A centred dialog with a title, body and one button, all set from resource ids and chained. A tap
 * outside does not close it. The button only runs the handler, with the dialog as receiver, so the
 * handler must dismiss the dialog itself.
 */
package com.ss.android.ui_standard.dialog

import android.content.Context
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.setClickListener
import com.ss.android.common.utility.extension.show
import kotlinx.android.synthetic.main.ui_standard_one_btn_dialog.*

class OneButtonDialog(context:Context) : CenterDialog(context) {

    init {
        setContentView(R.layout.ui_standard_one_btn_dialog)
        setCanceledOnTouchOutside(false)

    }

    fun setTitleRes(body:Int):OneButtonDialog{
        this.tv_title?.show()
        this.tv_title?.setText(body)
        return this
    }
    fun setContent(body:Int):OneButtonDialog{
        this.tv_content?.setText(body)
        return this
    }
    fun setButton(text:Int, clickListener:OneButtonDialog.()->Unit):OneButtonDialog{
        this.btn?.setText(text)
        this.btn?.let {btn ->
            btn.setClickListener {
                clickListener.invoke(this)
            }
        }
        return this
    }
}
