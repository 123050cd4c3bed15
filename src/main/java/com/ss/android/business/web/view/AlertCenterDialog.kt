/*
 * Shows a cancellable centered alert from a fixed layout, with a title, optional body text and two
 * labelled buttons, all set through chained setters that each return this dialog. Every setter
 * finds its view by id, so it relies on the content view set in the constructor.
 */
package com.ss.android.business.web.view

import android.app.Activity
import android.widget.TextView
import com.ss.android.ui_standard.dialog.CenterDialog
import com.ss.android.common.utility.extension.show
import com.renvenia.android.h.intelligence.R.id as WebIds
import com.renvenia.android.h.intelligence.R.layout as WebLayouts

class AlertCenterDialog(activity: Activity) : CenterDialog(activity) {
    init {
        setContentView(WebLayouts.web_alert_center_dialog)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun setContent(content: String):AlertCenterDialog {
        // Empty content leaves the body view as the layout defines it, neither shown nor changed.
        if (content.isNotEmpty()) {
            findViewById<TextView>(WebIds.tv_content).show()
            findViewById<TextView>(WebIds.tv_content).text = content
        }
        return this
    }

    fun setTitleText(title: String): AlertCenterDialog {
        findViewById<TextView>(WebIds.tv_title).text = title
        return this
    }

    fun setRightButton(text: String, onClicked: (AlertCenterDialog) -> Unit): AlertCenterDialog {
        findViewById<TextView>(WebIds.tv_right).text = text
        // The listener passes this dialog to the callback and does not dismiss it itself.
        findViewById<TextView>(WebIds.tv_right).setOnClickListener { onClicked.invoke(this) }
        return this
    }

    fun setLeftButton(text: String, onClicked: (AlertCenterDialog) -> Unit): AlertCenterDialog {
        findViewById<TextView>(WebIds.tv_left).text = text
        findViewById<TextView>(WebIds.tv_left).setOnClickListener { onClicked.invoke(this) }
        return this
    }
}
