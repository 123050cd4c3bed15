/*
 * A centred alert dialog that closes on a tap outside or the back key. Its setters fill the title,
 * body and two buttons and return the dialog so calls can be chained. A button tap only calls the
 * given handler, so the dialog stays open unless the handler dismisses it.
 */
package com.ss.android.ui_standard.dialog

import android.app.Activity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.show
import kotlinx.android.synthetic.main.ui_standard_alert_center_dialog.*

class AlertCenterDialog(activity: Activity) : CenterDialog(activity) {

    init {
        setContentView(R.layout.ui_standard_alert_center_dialog)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun setContent(content: String): AlertCenterDialog {
        // Only non-empty text shows the body view; an empty string leaves it untouched.
        if (content.isNotEmpty()) {
            tv_content.show()
            tv_content.text = content
        }
        return this
    }

    fun setRightButton(text: String, onClicked: (AlertCenterDialog) -> Unit): AlertCenterDialog {
        tv_right.text = text
        tv_right.setOnClickListener {
            onClicked(this)
        }
        return this
    }

    /** The buttons under the names the history list gives them: cancel on the left, go on the right. */
    fun setNegativeButton(text: String, onClicked: (AlertCenterDialog) -> Unit) = setLeftButton(text, onClicked)

    fun setPositiveButton(text: String, onClicked: (AlertCenterDialog) -> Unit) = setRightButton(text, onClicked)

    fun setTitle(title: String): AlertCenterDialog {
        tv_title.text = title
        return this
    }

    // Setting a button again replaces its earlier handler.
    fun setLeftButton(text: String, onClicked: (AlertCenterDialog) -> Unit): AlertCenterDialog {
        tv_left.text = text
        tv_left.setOnClickListener {
            onClicked(this)
        }
        return this
    }

}
