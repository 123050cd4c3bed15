/*
 * A centred message dialog that neither a tap outside nor the back key closes, so the user has to
 * press a button. Setters fill the title, body and two buttons and return the dialog for chaining.
 * The Res variants look up the string and hand it to the String setters. Each button runs its
 * handler and then dismisses the dialog.
 */
package com.ss.android.ui_standard.dialog

import android.app.Activity
import android.view.WindowManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.show
import kotlinx.android.synthetic.main.ui_standard_message_dialog.*

class MessageDialog(activity: Activity) : CenterDialog(activity) {

    init {
        setContentView(R.layout.ui_standard_message_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
    }

    fun setContentRes(contentRes: Int): MessageDialog {
        val content = context.getString(contentRes)
        return setContent(content)
    }

    fun setContent(content: String): MessageDialog {
        if (content.isNotEmpty()) {
            // Giving a body switches the title to the large style. Call setTitle with its own
            // style after setContent, or that style is overwritten.
            tvTitle.setTextAppearance(context, R.style.ui_standard_dialog_title_large)
            tvContent.show()
            tvContent.text = content
        }
        return this
    }

    fun setRightButtonRes(
        rightButtonRes: Int,
        onClicked: (MessageDialog) -> Unit
    ): MessageDialog {
        // The id must name an existing string, since getString throws on a missing one.
        val rightButtonText = context.getString(rightButtonRes)
        return setRightButton(rightButtonText, onClicked)
    }

    fun setRightButton(text: String, onClicked: (MessageDialog) -> Unit): MessageDialog {
        tvRightButton.text = text
        tvRightButton.setOnClickListener {
            onClicked(this)
            dismiss()
        }
        return this
    }

    fun setTitle(title: String?, titleStyle: Int? = null): MessageDialog {
        // A null or empty title leaves the title view as it is and ignores titleStyle.
        if (!title.isNullOrEmpty()) {
            titleStyle?.let {
                tvTitle.setTextAppearance(context, it)
            }
            tvTitle.text = title
            tvTitle.show()
        }
        return this
    }

    fun setLeftButtonRes(
        leftButtonRes: Int,
        onClicked: (MessageDialog) -> Unit
    ): MessageDialog {
        val leftButtonText = context.getString(leftButtonRes)
        return setLeftButton(leftButtonText, onClicked)
    }

    fun setLeftButton(text: String, onClicked: (MessageDialog) -> Unit): MessageDialog {
        tvLeftButton.text = text
        tvLeftButton.setOnClickListener {
            onClicked(this)
            dismiss()
        }
        return this
    }

}
