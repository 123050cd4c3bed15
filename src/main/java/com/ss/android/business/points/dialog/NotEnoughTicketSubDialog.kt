package com.ss.android.business.points.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common.points.model.dialog.DialogAction
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.points.dialog.BaseNotEnoughTicketDialog
import viewclick.setOnClick

/**
 * Out of tickets, not a member: subscribe (action 1) or trade coins.
 */
class NotEnoughTicketSubDialog : BaseNotEnoughTicketDialog() {

    override fun getDialogTag(): String = "NotEnoughTicketSubDialog"

    override fun config(layout: FrameLayout) {
        LayoutInflater.from(context).inflate(R.layout.points_not_enough_ticket_sub_pannel, layout)
        layout.findViewById<View>(R.id.points_subBtn)?.setOnClick {
            listener?.invoke(DialogAction(1))
            dismiss()
        }
    }
}
