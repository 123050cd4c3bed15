package com.ss.android.business.points.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common.points.model.dialog.DialogAction
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.points.dialog.BaseNotEnoughTicketDialog
import viewclick.setOnClick

/**
 * Out of tickets, for a member: buy more tickets (action 2) or trade coins.
 */
class NotEnoughTicketPlusDialog : BaseNotEnoughTicketDialog() {

    override fun getDialogTag(): String = "NotEnoughTicketPlusDialog"

    override fun config(layout: FrameLayout) {
        LayoutInflater.from(context).inflate(R.layout.points_not_enough_ticket_plus_pannel, layout)
        layout.findViewById<View>(R.id.points_plusBtn)?.setOnClick {
            listener?.invoke(DialogAction(2))
            dismiss()
        }
    }
}
